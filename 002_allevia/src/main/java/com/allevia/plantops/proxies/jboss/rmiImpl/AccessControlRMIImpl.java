package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.security.auth.Subject;

/**
 * A client-side AccessControl that forwards each call to a looked-up bean via
 * ProxyFactoryCallback. Every method follows one pattern: check login, build an action, run it,
 * retry once on selected failures, then rethrow any server exception carried in the result. Keep
 * these copies identical when changing one.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {
  private AccessControl bean;
  private Subject subject;
  private String ejbLookupString;
  private InitialContext initialContext;
  private boolean loggedIn = false;
  private ProxyFactoryCallback callback;

  public AccessControlRMIImpl(InitialContext initialContext, String serverName ,
      ProxyFactoryCallback callback)   throws Exception {
    this.initialContext = initialContext;
    // The JNDI name is the factory prefix plus "AccessControlBean!" plus the fully qualified
    // interface name. Retries in every method look up this same string again.
    this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+
        "AccessControlBean!" + AccessControl.class.getName();
    // The lookup happens in the constructor, so a missing bean makes construction throw. A
    // constructed instance therefore starts with a bean and loggedIn set to true.
    this.bean = (AccessControl) this.initialContext.lookup(ejbLookupString);
    this.callback = callback;
    // The instance counts as logged in from construction; no call to _login is needed before use.
    this.loggedIn = true;
  }
  /**
   * This leaves subject unchanged, so calls run with whatever subject is held, which is null
   * unless set elsewhere.
   */
  public void _login(Subject subject) throws Exception {
  }
  /**
   * After logout, every public method fails fast with "Not logged in" before touching the null
   * bean. Nothing here sets loggedIn back to true, so a new instance is needed.
   */
  public void _logout() throws Exception {
    this.subject = null;
    this.bean = null;
    this.loggedIn = false;
  }
  /**
   * Carries one call's arguments so callback.run can execute it under the subject. A server
   * exception is returned inside EJBMethodResult instead of thrown, because run() cannot throw
   * checked exceptions. Any other exception is wrapped in a RuntimeException, and the caller's
   * retry logic then handles it.
   */
  class PrivilegedAction_0 implements PrivilegedAction {
    long id;
    DTimestamp timestamp;
    int accessLevel;
    DTrxInfo info;

    PrivilegedAction_0 (
      long id,
      DTimestamp timestamp,
      int accessLevel,
      DTrxInfo info
   ) {
      this.id = id;
      this.timestamp = timestamp;
      this.accessLevel = accessLevel;
      this.info = info;
    }
    /**
     * The returned value is always an EJBMethodResult with a null result, because the bean method
     * is void.
     */
    public Object run() {
      Object value = null;
      try {
        bean.changeAccessLevelATDefinition( id,timestamp,accessLevel,info);
      } catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
        e.printStackTrace();
        return (new EJBMethodResult(value,e));
      } catch (Exception e) {
        e.printStackTrace();
        // The cause is kept so the original failure still appears in the logged exception chain.
        throw new RuntimeException(e.getMessage(),e);
      }
      return (new EJBMethodResult(value));
    }
  }
  /**
   * Runs changeAccessLevelATDefinition through the callback under the held subject. Server
   * exceptions reach the caller unchanged. Ids "0022" and "0050", other than failed password
   * checks, as well as non-server failures, get one re-lookup and retry. The RuntimeException for
   * a logged-out instance is unchecked and is never retried.
   */
  public void changeAccessLevelATDefinition(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_0 action_ = null;
    EJBMethodResult result = null;
    // This check comes first so a logged-out instance never builds an action or touches the null
    // bean.
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_0(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        // The cast assumes the callback hands back the action's return value, which is always an
        // EJBMethodResult.
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        // A server exception with message id "0050" whose formatted message reports a failed
        // password check is rethrown at once, so it is never retried. A null formatted message
        // skips this test and falls through to the rule below.
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        // Every other server exception is rethrown as is, except ids "0022" and "0050". Those two,
        // and any throwable that is not a server exception, lead to a single retry against a
        // freshly looked-up bean.
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelATDefinition");
          EventLog.logException(e,this,"changeAccessLevelATDefinition");
          try {
            // The retry first replaces the shared bean reference. The action reads the field
            // "bean" when it runs, not when it is built, so the same action_ instance now calls
            // the new bean. A lookup failure ends the call with an unchecked exception and no
            // second attempt.
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          // Only one retry is made. If it throws a RemoteException, the trace is printed and
          // result stays null, so the method returns normally with nothing done visibly. Any other
          // throwable from the retry propagates to the caller.
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      // A server exception raised inside the action comes back wrapped in the result rather than
      // thrown, so it is rethrown here. That applies to both the first attempt and the retry. This
      // exception never reaches the retry rules above, which see only throwables from callback.run
      // itself.
      if (result != null) {
        // value is read but never returned, since the remote method is void.
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same wrapping contract as PrivilegedAction_0, but it calls changeAccessLevelActivitySet.
   */
  class PrivilegedAction_1 implements PrivilegedAction {
    long id;
    DTimestamp timestamp;
    int accessLevel;
    DTrxInfo info;

    PrivilegedAction_1 (
      long id,
      DTimestamp timestamp,
      int accessLevel,
      DTrxInfo info
   ) {
      this.id = id;
      this.timestamp = timestamp;
      this.accessLevel = accessLevel;
      this.info = info;
    }
    public Object run() {
      Object value = null;
      try {
        bean.changeAccessLevelActivitySet( id,timestamp,accessLevel,info);
      } catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
        e.printStackTrace();
        return (new EJBMethodResult(value,e));
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return (new EJBMethodResult(value));
    }
  }
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, applied to
   * changeAccessLevelActivitySet.
   */
  public void changeAccessLevelActivitySet(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_1 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_1(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelActivitySet");
          EventLog.logException(e,this,"changeAccessLevelActivitySet");
          try {
            // This replaces the bean shared by all methods of this instance, so later calls of any
            // kind use the new reference.
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same wrapping contract as PrivilegedAction_0, but it calls changeAccessLevelAddOn.
   */
  class PrivilegedAction_2 implements PrivilegedAction {
    long id;
    DTimestamp timestamp;
    int accessLevel;
    DTrxInfo info;

    PrivilegedAction_2 (
      long id,
      DTimestamp timestamp,
      int accessLevel,
      DTrxInfo info
   ) {
      this.id = id;
      this.timestamp = timestamp;
      this.accessLevel = accessLevel;
      this.info = info;
    }
    public Object run() {
      Object value = null;
      try {
        bean.changeAccessLevelAddOn( id,timestamp,accessLevel,info);
      } catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
        e.printStackTrace();
        return (new EJBMethodResult(value,e));
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return (new EJBMethodResult(value));
    }
  }
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, applied to
   * changeAccessLevelAddOn.
   */
  public void changeAccessLevelAddOn(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_2 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_2(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelAddOn");
          EventLog.logException(e,this,"changeAccessLevelAddOn");
          try {
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same wrapping contract as PrivilegedAction_0, but it calls changeAccessLevelApplication.
   */
  class PrivilegedAction_3 implements PrivilegedAction {
    long id;
    DTimestamp timestamp;
    int accessLevel;
    DTrxInfo info;

    PrivilegedAction_3 (
      long id,
      DTimestamp timestamp,
      int accessLevel,
      DTrxInfo info
   ) {
      this.id = id;
      this.timestamp = timestamp;
      this.accessLevel = accessLevel;
      this.info = info;
    }
    public Object run() {
      Object value = null;
      try {
        bean.changeAccessLevelApplication( id,timestamp,accessLevel,info);
      } catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
        e.printStackTrace();
        return (new EJBMethodResult(value,e));
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return (new EJBMethodResult(value));
    }
  }
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, applied to
   * changeAccessLevelApplication.
   */
  public void changeAccessLevelApplication(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_3 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_3(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelApplication");
          EventLog.logException(e,this,"changeAccessLevelApplication");
          try {
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same wrapping contract as PrivilegedAction_0, but it calls changeAccessLevelChecklist.
   */
  class PrivilegedAction_4 implements PrivilegedAction {
    long id;
    DTimestamp timestamp;
    int accessLevel;
    DTrxInfo info;

    PrivilegedAction_4 (
      long id,
      DTimestamp timestamp,
      int accessLevel,
      DTrxInfo info
   ) {
      this.id = id;
      this.timestamp = timestamp;
      this.accessLevel = accessLevel;
      this.info = info;
    }
    public Object run() {
      Object value = null;
      try {
        bean.changeAccessLevelChecklist( id,timestamp,accessLevel,info);
      } catch (com.allevia.plantops.common.exceptions.AlleviaServerException e) {
        e.printStackTrace();
        return (new EJBMethodResult(value,e));
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(),e);
      }
      return (new EJBMethodResult(value));
    }
  }
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, applied to
   * changeAccessLevelChecklist.
   */
  public void changeAccessLevelChecklist(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_4 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_4(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelChecklist");
          EventLog.logException(e,this,"changeAccessLevelChecklist");
          try {
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, run through
   * PrivilegedAction_5.
   */
  public void changeAccessLevelDCSDefinition(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_5 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_5(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelDCSDefinition");
          EventLog.logException(e,this,"changeAccessLevelDCSDefinition");
          try {
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, run through
   * PrivilegedAction_6.
   */
  public void changeAccessLevelDataDictionaryClass(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_6 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_6(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelDataDictionaryClass");
          EventLog.logException(e,this,"changeAccessLevelDataDictionaryClass");
          try {
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, run through
   * PrivilegedAction_7.
   */
  public void changeAccessLevelForm(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_7 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_7(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelForm");
          EventLog.logException(e,this,"changeAccessLevelForm");
          try {
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
  /**
   * Same call, retry and rethrow rules as changeAccessLevelATDefinition, run through
   * PrivilegedAction_8.
   */
  public void changeAccessLevelGeneric(
    long id,
    DTimestamp timestamp,
    int accessLevel,
    DTrxInfo info
   ) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
    PrivilegedAction_8 action_ = null;
    EJBMethodResult result = null;
    if (this.loggedIn == false) throw new RuntimeException("Not logged in");

      action_ = new PrivilegedAction_8(
      id,
      timestamp,
      accessLevel,
      info
      );
      Object value = null;
      try {
        result = (EJBMethodResult)callback.run(subject,action_);
      } catch (Throwable e) {
        if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          if("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId( ))) {
            String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage( );
            if(formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user")))
              throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
          }
        if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException)
          && (!("0022".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  )))
          && (!("0050".equals( ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()  ))))
        {
          throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
        }else {
          EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelGeneric");
          EventLog.logException(e,this,"changeAccessLevelGeneric");
          try {
            bean = ((AccessControl)initialContext.lookup(ejbLookupString));
          } catch (javax.naming.NamingException e1) {
              throw new RuntimeException("Failed re-lookup.",e1);
          }
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
          }
        }
      }//catch
      if (result != null) {
        value = result.getResult();
        if (result.getServerException() != null)
          throw result.getServerException();

      }
    return;
  }//method
}//class
