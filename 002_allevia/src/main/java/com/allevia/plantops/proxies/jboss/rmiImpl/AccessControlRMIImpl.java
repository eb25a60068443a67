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
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import java.rmi.RemoteException;
import javax.naming.NamingException;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DReadInfo;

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
          // the exception is rethrown unchecked. Any other throwable from the retry propagates to
          // the caller.
          try {
            result = (EJBMethodResult)callback.run(subject,action_);
          } catch (java.rmi.RemoteException e1) {
            e1.printStackTrace();
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
            throw new RuntimeException("Failed retry.", e1);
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
	 * Runs changeAccessLevelHierarchy on whatever bean the outer field holds at run time, not at
	 * construction. A retry with the same action object therefore reaches the bean from a new
	 * lookup.
	 */
	class PrivilegedAction_9 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_9(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			// A AlleviaServerException is packed into the EJBMethodResult, not thrown. The
			// caller then rethrows it after the call, and it never reaches the retry logic. Any
			// other exception leaves as a RuntimeException and is treated as a failed call.
			try{
				bean.changeAccessLevelHierarchy(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}
	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelLabelDataDefinition.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_10(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelLabelDataDefinition(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}
	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelLabelDesign.
	 */
	class PrivilegedAction_11 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_11(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelLabelDesign(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}
	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelLibrary.
	 */
	class PrivilegedAction_12 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_12(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelLibrary(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}
	/**
	 * Same pattern as PrivilegedAction_9, calling changeAccessLevelList.
	 */
	class PrivilegedAction_13 implements PrivilegedAction {
		long objectId;
		DTimestamp timestamp;
		int mode;
		DTrxInfo trxInfo;

		PrivilegedAction_13(long objectId, DTimestamp timestamp, int mode, DTrxInfo trxInfo) {
			this.objectId = objectId;
			this.timestamp = timestamp;
			this.mode = mode;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			Object retVal = null;
			try{
				bean.changeAccessLevelList(objectId, timestamp, mode, trxInfo);
			}catch(AlleviaServerException e){
				e.printStackTrace();
				EJBMethodResult result = new EJBMethodResult(retVal, e);
				return result;
			}catch(Exception e){
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retVal);
		}

	}
	/**
	 * The call needs a prior login and fails fast with a RuntimeException otherwise. A server
	 * error found in the returned result is rethrown as the checked AlleviaServerException.
	 */
	@Override
	public void changeAccessLevelHierarchy(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_9(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// Message id 0050 is normally retried below. A 0050 whose text reports a failed
			// password check is rethrown at once. This check must stay before the filter below,
			// because that filter lets every 0050 through to the retry.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			// Any other AlleviaServerException goes to the caller without a retry, except ids
			// 0022 and 0050. Those two ids, and any throwable that is not a
			// AlleviaServerException, fall through to the re-lookup.
			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			// The failure is logged before the retry so the first error is recorded even if the
			// retry succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelHierarchy");
			EventLog.logException(e,this,"changeAccessLevelHierarchy");
			// Look the bean up again and retry the call once.
			try {
				// The new bean replaces the field for this call and for every later call on this
				// proxy, because all the actions read the same field.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				// If the lookup fails, no retry is made and the naming error is wrapped unchecked.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// This is the single retry with the same action and subject. Only a
				// RemoteException is caught here. Any other throwable from the second attempt
				// propagates to the caller as is.
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		// A server error carried in the result surfaces here, from either the first attempt or the
		// retry.
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy: login check, one call, and a re-lookup with a
	 * single retry for id 0022, id 0050 other than a failed password check, or a non-server error.
	 */
	@Override
	public void changeAccessLevelLabelDataDefinition(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_10(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A failed password check under 0050 is rethrown before the general filter sends 0050
			// to the retry.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelLabelDataDefinition");
			EventLog.logException(e,this,"changeAccessLevelLabelDataDefinition");
			// Look the bean up again and retry the call once.
			try {
				// This replaces the shared bean field, which later calls of every method then use.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy, for label designs.
	 */
	@Override
	public void changeAccessLevelLabelDesign(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_11(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelLabelDesign");
			EventLog.logException(e,this,"changeAccessLevelLabelDesign");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy, for libraries.
	 */
	@Override
	public void changeAccessLevelLibrary(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_12(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelLibrary");
			EventLog.logException(e,this,"changeAccessLevelLibrary");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy, for lists.
	 */
	@Override
	public void changeAccessLevelList(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_13(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelList");
			EventLog.logException(e,this,"changeAccessLevelList");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_14.
	 */
	@Override
	public void changeAccessLevelMasterRecipe(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_14(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelMasterRecipe");
			EventLog.logException(e,this,"changeAccessLevelMasterRecipe");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_15.
	 */
	@Override
	public void changeAccessLevelNamedFilter(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_15(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelNamedFilter");
			EventLog.logException(e,this,"changeAccessLevelNamedFilter");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_16.
	 */
	@Override
	public void changeAccessLevelReportDataDefinition(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_16(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelReportDataDefinition");
			EventLog.logException(e,this,"changeAccessLevelReportDataDefinition");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Same flow as changeAccessLevelHierarchy, through PrivilegedAction_17.
	 */
	@Override
	public void changeAccessLevelReportDesign(final long objectId, final DTimestamp timestamp, final int mode, final DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!this.loggedIn) throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_17(objectId, timestamp, mode, trxInfo);
		AlleviaServerException th = null;
		EJBMethodResult result = null;
		Object retVal = null;

		try {
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch (Throwable e) {
			// A 0050 reporting a failed password check must not be retried, so it is rethrown here
			// first.
			if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String message = ((AlleviaServerException) e).getFormattedMessage();
				if (message != null && (message.contains("Password check failed for user") ||
						message.contains("checkPassword failed for user")))
				{
					th = (AlleviaServerException) e;
					throw th;
				}
			}

			if( ( e instanceof AlleviaServerException ) &&
				( !"0022".equals( ( (AlleviaServerException) e ).getMessageId() ) ) &&
				( !"0050".equals( ( (AlleviaServerException) e ).getMessageId() ) ))
			{
				th = (AlleviaServerException) e;
				throw th;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelReportDesign");
			EventLog.logException(e,this,"changeAccessLevelReportDesign");
			// Look the bean up again and retry the call once.
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} 
			catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result =  (EJBMethodResult)callback.run(subject, action);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		}
		if (result != null)
		{
			retVal = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
	}
	/**
	 * Wraps one remote call so the callback can run it as the subject. A AlleviaServerException
	 * is returned inside the result so it survives the privileged call. Any other exception
	 * becomes a RuntimeException.
	 */
	class PrivilegedAction_22 implements PrivilegedAction {
		long       templateRecipeID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_22(long templateRecipeID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.templateRecipeID = templateRecipeID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelTemplateRecipe(templateRecipeID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				// Returning the exception in the result lets the outer method rethrow it with its
				// checked type intact.
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				// The message and cause are kept so the outer catch can still log the original
				// failure.
				throw new RuntimeException(ex.getMessage(), ex);
			}
			// Void service methods still return a result object; a null result outside means no
			// result came back, not that the call succeeded.
			return new EJBMethodResult(null);
		}
	}
	/**
	 * Same wrapping as the other actions, for changing the access level of a route operation.
	 */
	class PrivilegedAction_21 implements PrivilegedAction {
		long       routeOperationID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_21(long routeOperationID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.routeOperationID = routeOperationID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelRouteOperation(routeOperationID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}
	/**
	 * Same wrapping as the other actions, for changing the access level of a route.
	 */
	class PrivilegedAction_20 implements PrivilegedAction {
		long       routeID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_20(long routeID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.routeID = routeID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelRoute(routeID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}
	/**
	 * Same wrapping as the other actions, for changing the access level of a resource route.
	 */
	class PrivilegedAction_19 implements PrivilegedAction {
		long       resourceRouteID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_19(long resourceRouteID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.resourceRouteID = resourceRouteID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelResourceRoute(resourceRouteID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}
	/**
	 * Same wrapping as the other actions, for changing the access level of a resource condition.
	 */
	class PrivilegedAction_18 implements PrivilegedAction {
		long       resourceCondID;
		DTimestamp timestamp;
		int        accessLevel;
		DTrxInfo   trxInfo;

		PrivilegedAction_18(long resourceCondID, DTimestamp timestamp, int accessLevel, DTrxInfo trxInfo) {
			this.resourceCondID = resourceCondID;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.trxInfo = trxInfo;
		}

		@Override
		public Object run() {
			try {
				bean.changeAccessLevelResourceCondition(resourceCondID, timestamp, accessLevel, trxInfo);
			} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(null, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(null);
		}
	}
	/**
	 * All the service methods below share one pattern. They check the login, run the action as the
	 * subject, and apply the retry rules in the catch block. A server exception carried back in
	 * the result is then rethrown.
	 */
	@Override
	public void changeAccessLevelResourceCondition(final long resourceCondID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The same action instance is reused for the retry, so both attempts send the same
		// arguments.
		PrivilegedAction action = new PrivilegedAction_18(resourceCondID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A "0050" error carrying a password-check failure is rethrown at once, because
			// looking the bean up again and retrying would fail the same way and hide the real
			// cause.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// Any other server error is passed straight to the caller; only "0022", "0050" without
			// a password message, and non-server failures fall through to the single retry below.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelResourceCondition");
			EventLog.logException(t, this, "changeAccessLevelResourceCondition");
			try {
				// The bean is replaced before the retry because the nested action classes read the
				// shared bean field when they run, so the retried action picks up the new
				// reference.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// This is the only retry; a failure here is not looped again.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		// A server exception captured inside the action comes back inside the result instead of
		// being thrown, and is rethrown here so the caller sees it as a checked exception.
		if (result != null) {
			Object ret = result.getResult();
			// The value from getResult is not used by void methods; only the carried exception
			// matters.
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}
	@Override
	public void changeAccessLevelResourceRoute(final long resourceRouteID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_19(resourceRouteID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// Same filter as above: only "0022", non-password "0050" and non-server failures get
			// the lookup and retry.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelResourceRoute");
			EventLog.logException(t, this, "changeAccessLevelResourceRoute");
			try {
				// The new reference replaces the shared bean for every later call on this proxy,
				// not just this one.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}
	@Override
	public void changeAccessLevelRoute(final long routeID, final DTimestamp timestamp, final int accessLevel, final DTrxInfo trxInfo)
	    throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_20(routeID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// Server errors with other message ids are rethrown unchanged and never retried.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelRoute");
			EventLog.logException(t, this, "changeAccessLevelRoute");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}
	@Override
	public void changeAccessLevelRouteOperation(final long routeOperationID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_21(routeOperationID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelRouteOperation");
			EventLog.logException(t, this, "changeAccessLevelRouteOperation");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// On this second attempt only a RemoteException is caught; any other Throwable
			// propagates to the caller.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}
	@Override
	public void changeAccessLevelTemplateRecipe(final long templateRecipeID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_22(templateRecipeID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelTemplateRecipe");
			EventLog.logException(t, this, "changeAccessLevelTemplateRecipe");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// The retry reuses the subject and action from the first attempt.
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}
	@Override
	public void changeAccessLevelTestDefinition(final long testDefinitionID, final DTimestamp timestamp, final int accessLevel,
	    final DTrxInfo trxInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The action classes with higher numbers are not shown here; the call is assumed to follow
		// the same result and exception handling as the ones above.
		PrivilegedAction action = new PrivilegedAction_23(testDefinitionID, timestamp, accessLevel, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			// This keeps the same retry rules as the other methods: password failures and other
			// server message ids are never retried.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method changeAccessLevelTestDefinition");
			EventLog.logException(t, this, "changeAccessLevelTestDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return;
			}
		}
	}
	/**
	 * Unlike the void methods, this one returns the remote result cast to DATDefinition. It
	 * returns null when both attempts give no result.
	 */
	@Override
	public DATDefinition checkinATDefinition(final long atDefinitionID, final DTimestamp timestamp, final DTrxInfo trxInfo)
	    throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_24(atDefinitionID, timestamp, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinATDefinition");
			EventLog.logException(t, this, "checkinATDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		// A null result here means the callback returned null; the caller gets null rather
		// than an exception.
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return (DATDefinition) ret;
			}
		}
		return null;
	}
	/**
	 * Returns the checked-in activity set.
	 */
	@Override
	public DActivitySet checkinActivitySet(final long activitySetID, final DTimestamp timestamp, final DTrxInfo trxInfo)
	    throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_25(activitySetID, timestamp, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinActivitySet");
			EventLog.logException(t, this, "checkinActivitySet");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		// The cast assumes the action stores a DActivitySet as the result; any other type would
		// fail here with ClassCastException.
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return (DActivitySet) ret;
			}
		}
		return null;
	}
	/**
	 * Returns the checked-in add-on.
	 */
	@Override
	public DAddOn checkinAddOn(final long addOnID, final DTimestamp timestamp, final DTrxInfo trxInfo)
	    throws com.allevia.plantops.common.exceptions.AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_26(addOnID, timestamp, trxInfo);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String msg = ((AlleviaServerException) t).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t; // Throw the meaningful exception.
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId())
				&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinAddOn");
			EventLog.logException(t, this, "checkinAddOn");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// In an exceptional situation, throw runtime exception
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException rex) {
			  rex.printStackTrace();
			  throw new RuntimeException("Failed retry.", rex);
			}
		}
		if (result != null) {
			Object ret = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			} else {
				return (DAddOn) ret;
			}
		}
		// Reached only when the callback returned null, because a successful call returns
		// above and failures throw.
		return null;
	}
	/**
	 * Carries the arguments for one checkinForm call. It is a non-static inner class because run()
	 * must read the enclosing bean field each time it runs. After a re-lookup replaces bean,
	 * running the same instance again reaches the new bean.
	 */
	class PrivilegedAction_31 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_31(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * A bean-level AlleviaServerException is never thrown from here. It is wrapped in the
		 * returned EJBMethodResult, so the caller's catch does not see it and it is not retried.
		 * Any other exception is rethrown as a RuntimeException, which puts it on the retry path.
		 */
		public Object run()
		{
			DForm dForm = null;
			try {
				dForm = bean.checkinForm(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				// dForm is still null here, because the assignment did not complete.
				return new EJBMethodResult(dForm, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dForm);
		}
	}
	/**
	 * Runs checkinForm as the stored Subject, retrying once for errors that a re-lookup might
	 * clear. Throws an unchecked RuntimeException when not logged in, before any remote work.
	 */
	public DForm checkinForm(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DForm dForm;
		dForm = null;
		PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp, info);
		Object result = null;
		try {
			// The catch below only sees failures raised by callback.run itself. Bean-side
			// AlleviaServerExceptions come back inside the result instead.
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				// Message id 0050 is normally retried, but not when its text shows a password
				// check failure. The same credentials would fail again. A null formatted message
				// is treated as retryable.
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			// Any other AlleviaServerException is rethrown unchanged. Only ids 0022 and 0050
			// fall through to the retry. Every throwable that is not a AlleviaServerException is
			// always retried.
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinForm");
			EventLog.logException(e,this, "checkinForm");
			try {
				// Replaces the shared bean field. This is what makes the second run of the same
				// action go to a freshly looked-up bean. If the lookup fails, the call ends with
				// an unchecked exception that wraps the NamingException.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				// The retry reuses the same action, so the id, timestamp and info are identical to
				// the first attempt. Only one retry is made.
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		// When eJBMethodResult is null, result stays null and the cast below returns null.
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			// A server exception carried in the result is thrown, and any partial result is
			// discarded. This check runs after a first-try success as well as after a retry.
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		// The cast must match the type that the action's run() puts into EJBMethodResult.
		dForm = (DForm) result;
		return dForm;
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinGeneric.
	 */
	public DGeneric checkinGeneric(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DGeneric dGeneric;
		dGeneric = null;
		PrivilegedAction_32 action = new PrivilegedAction_32(id, timestamp, info);
		Object result = null;
		try {
			// Retry decisions depend only on the exception thrown by callback.run. Ids 0022 and
			// 0050 are retried, and 0050 is not retried when its text shows a password failure.
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinGeneric");
			EventLog.logException(e,this, "checkinGeneric");
			try {
				// Re-lookup replaces the shared bean, so later calls of every checkin method also
				// use the new reference.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dGeneric = (DGeneric) result;
		return dGeneric;
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinHierarchy.
	 */
	public DHierarchy checkinHierarchy(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DHierarchy dHierarchy;
		dHierarchy = null;
		PrivilegedAction_33 action = new PrivilegedAction_33(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinHierarchy");
			EventLog.logException(e,this, "checkinHierarchy");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dHierarchy = (DHierarchy) result;
		return dHierarchy;
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinLabelDataDefinition.
	 */
	public DLabelDataDefinition checkinLabelDataDefinition(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DLabelDataDefinition dLabelDataDefinition;
		dLabelDataDefinition = null;
		PrivilegedAction_34 action = new PrivilegedAction_34(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinLabelDataDefinition");
			EventLog.logException(e,this, "checkinLabelDataDefinition");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dLabelDataDefinition = (DLabelDataDefinition) result;
		return dLabelDataDefinition;
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinLabelDesign.
	 */
	public DLabelDesign checkinLabelDesign(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DLabelDesign dLabelDesign;
		dLabelDesign = null;
		PrivilegedAction_35 action = new PrivilegedAction_35(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinLabelDesign");
			EventLog.logException(e,this, "checkinLabelDesign");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dLabelDesign = (DLabelDesign) result;
		return dLabelDesign;
	}
	/**
	 * Carries the arguments for one checkinDataDictionaryClass call. It reads the enclosing bean
	 * at run time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_30 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_30(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DDataDictionaryClass dDataDictionaryClass = null;
			try {
				dDataDictionaryClass = bean.checkinDataDictionaryClass(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dDataDictionaryClass, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dDataDictionaryClass);
		}
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinDataDictionaryClass.
	 */
	public DDataDictionaryClass checkinDataDictionaryClass(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DDataDictionaryClass dDataDictionaryClass;
		dDataDictionaryClass = null;
		PrivilegedAction_30 action = new PrivilegedAction_30(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinDataDictionaryClass");
			EventLog.logException(e,this, "checkinDataDictionaryClass");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dDataDictionaryClass = (DDataDictionaryClass) result;
		return dDataDictionaryClass;
	}
	/**
	 * Carries the arguments for one checkinDCSDefinition call. It reads the enclosing bean at run
	 * time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_29 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_29(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DDCSDefinition dDCSDefinition = null;
			try {
				dDCSDefinition = bean.checkinDCSDefinition(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dDCSDefinition, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dDCSDefinition);
		}
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinDCSDefinition.
	 */
	public DDCSDefinition checkinDCSDefinition(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DDCSDefinition dDCSDefinition;
		dDCSDefinition = null;
		PrivilegedAction_29 action = new PrivilegedAction_29(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinDCSDefinition");
			EventLog.logException(e,this, "checkinDCSDefinition");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dDCSDefinition = (DDCSDefinition) result;
		return dDCSDefinition;
	}
	/**
	 * Carries the arguments for one checkinChecklist call. It reads the enclosing bean at run
	 * time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_28 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_28(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DChecklistDefinition dChecklistDefinition = null;
			try {
				dChecklistDefinition = bean.checkinChecklist(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dChecklistDefinition, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dChecklistDefinition);
		}
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinChecklist. The result type is DChecklistDefinition even though the method name says
	 * Checklist.
	 */
	public DChecklistDefinition checkinChecklist(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DChecklistDefinition dChecklistDefinition;
		dChecklistDefinition = null;
		PrivilegedAction_28 action = new PrivilegedAction_28(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinChecklist");
			EventLog.logException(e,this, "checkinChecklist");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dChecklistDefinition = (DChecklistDefinition) result;
		return dChecklistDefinition;
	}
	/**
	 * Carries the arguments for one checkinApplication call. It reads the enclosing bean at run
	 * time, so a retry after re-lookup reaches the new bean.
	 */
	class PrivilegedAction_27 implements PrivilegedAction {
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_27(long id, DTimestamp timestamp, DTrxInfo info)
		{
			this.id = id; this.timestamp = timestamp; this.info = info;
		}
		/**
		 * Bean-level AlleviaServerExceptions are returned inside the result and never retried.
		 * Other exceptions become RuntimeExceptions, which the caller retries.
		 */
		public Object run()
		{
			DApplication dApplication = null;
			try {
				dApplication = bean.checkinApplication(id, timestamp, info);
			} catch (AlleviaServerException dse) {
				dse.printStackTrace();
				return new EJBMethodResult(dApplication, dse);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dApplication);
		}
	}
	/**
	 * Same login check, retry rules and result unwrapping as checkinForm, applied to
	 * checkinApplication.
	 */
	public DApplication checkinApplication(long id, DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException 
	{
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		EJBMethodResult eJBMethodResult = null;
		DApplication dApplication;
		dApplication = null;
		PrivilegedAction_27 action = new PrivilegedAction_27(id, timestamp, info);
		Object result = null;
		try {
			eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {
			// If we can nail down the failure as one that might clear itself up if we do a re-lookup, then we re-try
			if (e instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null &&
							(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
						// This is a password problem.  Can't be solved with a retry.
						throw (AlleviaServerException) e;
					}
				}
			}
			if (e instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException) e).getMessageId()) &&
							!"0050".equals(((AlleviaServerException) e).getMessageId()))
				throw (AlleviaServerException) e;
			
			EventLog.writeError("Error executing EJB method.  Re-executing method checkinApplication");
			EventLog.logException(e,this, "checkinApplication");
			try {
				// Re-lookup replaces the shared bean for all later calls, not only this retry.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException ex) {
				throw new RuntimeException("Failed re-lookup.", ex);
			}
			try {
				eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (eJBMethodResult != null)
		{
			result = eJBMethodResult.getResult();
			if (eJBMethodResult.getServerException() != null)
			{
				throw eJBMethodResult.getServerException();
			}
		}		
		dApplication = (DApplication) result;
		return dApplication;
	}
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
    * Checks in a report data definition by id and timestamp.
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
                  // When the retry throws RemoteException, a stack trace is printed and the
                  // exception is rethrown unchecked.
                  e1.printStackTrace();
                  throw new RuntimeException("Failed retry.", e1);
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
               throw new RuntimeException("Failed retry.", e1);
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
               throw new RuntimeException("Failed retry.", e1);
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
    * Checks in a list.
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
               throw new RuntimeException("Failed retry.", e1);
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
               throw new RuntimeException("Failed retry.", e1);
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
               throw new RuntimeException("Failed retry.", e1);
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
               throw new RuntimeException("Failed retry.", e1);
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
               throw new RuntimeException("Failed retry.", e1);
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
    * Checks in a route.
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
               throw new RuntimeException("Failed retry.", e1);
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
                result = bean.checkoutActivitySet(id,timestamp,info);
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
                result = bean.checkoutATDefinition(id,timestamp,info);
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
                result = bean.checkinTestDefinition(id,timestamp,info);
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
                result = bean.checkinTemplateRecipe(id,timestamp,info);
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
                result = bean.checkinRouteOperation(id,timestamp,info);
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
     * section. If the retry's callback.run throws RemoteException, it is rethrown unchecked.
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
            }

            // A RemoteException on the retry is rethrown unchecked.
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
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
                catch (RemoteException re1) {re1.printStackTrace();throw new RuntimeException("Failed retry.", re1);}
            }

            if (executionResult!=null)
                {result = (DDCSDefinition)executionResult.getResult();

                if (executionResult.getServerException()!=null)
                    {throw executionResult.getServerException();}
                }

            return result;
        }

          }
	/**
	 * Holds the checkout arguments so that the same action object can be run again, unchanged,
	 * after the bean is looked up anew.
	 */
	class PrivilegedAction_54 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_54(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		/**
		 * A server error is returned inside the result instead of thrown, so it reaches the caller
		 * through getServerException and never triggers the caller's retry.
		 */
		public Object run() {
			DDataDictionaryClass dddc = null;
			try {

				// Reads the outer bean field at run time, so a retry after a re-lookup calls the
				// new bean.
				dddc = bean.checkoutDataDictionaryClass(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The result carries the null checkout value and the exception; the caller throws
				// the exception before it uses the value.
				return new EJBMethodResult(dddc, e);
			} catch (Exception e) {
				// Any other failure is wrapped unchecked so that it escapes run and reaches the
				// caller's catch, which starts the retry.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dddc);
		}
	};

	/**
	 * Checks out the data dictionary class for key under the stored Subject. It returns null if no
	 * result was produced, and throws the server error that the bean reported.
	 */
	public DDataDictionaryClass checkoutDataDictionaryClass(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		// Checked before the action is built, so nothing runs on the callback without a login.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Built once and reused for the retry, so both attempts send the same key, timestamp and
		// info.
		PrivilegedAction action = new PrivilegedAction_54(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				// A 0050 error caused by a failed password check is not retried, because a second
				// attempt with the same Subject would fail the same way. Any other 0050 error
				// falls through to the retry.
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			// Server errors thrown directly by the callback are rethrown unless their id is 0022
			// or 0050. Throwables of any other type always go on to the retry.
			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			// The first failure is logged before the retry, so it is not lost if the second
			// attempt succeeds.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutDataDictionaryClass");
			EventLog.logException(t, this, "checkoutDataDictionaryClass");

			try {
				// The bean must be looked up again before the second run, because the action reads
				// this field. Without this step the retry would reuse the bean that just failed.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed lookup ends the call unchecked, and the original failure is left only
				// in the event log.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// This is the only retry. A second failure of a type other than RemoteException
				// propagates to the caller without further handling.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		// The result can still be null here if the callback returned null, and the method then
		// returns null.
		if (result != null) {
			value = result.getResult();
			// The server error takes precedence over any value the result carries.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DDataDictionaryClass) value;
	}
	class PrivilegedAction_55 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_55(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DForm form = null;
			try {

				form = bean.checkoutForm(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(form, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(form);
		}
	};

	/**
	 * Checks out the form for key. This follows the same login check, retry and error rules as
	 * checkoutDataDictionaryClass.
	 */
	public DForm checkoutForm(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_55(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			// A failure here is retried once after a re-lookup, apart from password failures and
			// server errors whose id is not 0022 or 0050.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutForm");
			EventLog.logException(t, this, "checkoutForm");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		// A null result returns null, and a server error carried in the result is thrown.
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DForm) value;
	}
	class PrivilegedAction_56 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_56(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DGeneric generic = null;
			try {

				generic = bean.checkoutGeneric(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(generic, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(generic);
		}
	};

	/**
	 * Checks out the generic object for key, following the same retry and error rules as the other
	 * checkout methods.
	 */
	public DGeneric checkoutGeneric(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_56(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutGeneric");
			EventLog.logException(t, this, "checkoutGeneric");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DGeneric) value;
	}
	class PrivilegedAction_57 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_57(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DHierarchy hierarchy = null;
			try {

				hierarchy = bean.checkoutHierarchy(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(hierarchy, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchy);
		}
	};

	/**
	 * Checks out the hierarchy for key, following the same retry and error rules as the other
	 * checkout methods.
	 */
	public DHierarchy checkoutHierarchy(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_57(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutHierarchy");
			EventLog.logException(t, this, "checkoutHierarchy");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DHierarchy) value;
	}
	class PrivilegedAction_58 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_58(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DLabelDataDefinition labelDataDefinition = null;
			try {

				labelDataDefinition = bean.checkoutLabelDataDefinition(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(labelDataDefinition, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(labelDataDefinition);
		}
	};

	/**
	 * Checks out the label data definition for key, following the same retry and error rules as
	 * the other checkout methods.
	 */
	public DLabelDataDefinition checkoutLabelDataDefinition(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_58(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutLabelDataDefinition");
			EventLog.logException(t, this, "checkoutLabelDataDefinition");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLabelDataDefinition) value;
	}
	/**
	 * Checks out the label design for key, following the same login check, retry and error rules
	 * as the other checkout methods.
	 */
	public DLabelDesign checkoutLabelDesign(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_59(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutLabelDesign");
			EventLog.logException(t, this, "checkoutLabelDesign");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLabelDesign) value;
	}
	/**
	 * Checks out the library for key, following the same login check, retry and error rules as the
	 * other checkout methods.
	 */
	public DLibrary checkoutLibrary(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_60(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutLibrary");
			EventLog.logException(t, this, "checkoutLibrary");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLibrary) value;
	}
	/**
	 * Checks out the list for key, following the same login check, retry and error rules as the
	 * other checkout methods.
	 */
	public DList checkoutList(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_61(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutList");
			EventLog.logException(t, this, "checkoutList");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DList) value;
	}
	/**
	 * Checks out the master recipe for key, following the same login check, retry and error rules
	 * as the other checkout methods.
	 */
	public DMasterRecipe checkoutMasterRecipe(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_62(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutMasterRecipe");
			EventLog.logException(t, this, "checkoutMasterRecipe");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
				throw new RuntimeException("Failed retry.", t1);
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DMasterRecipe) value;
	}
	/**
	 * Runs checkoutResourceRoute on the current bean under the caller's Subject. A
	 * AlleviaServerException is returned inside the EJBMethodResult so the outer method can
	 * rethrow it as a checked exception. Any other exception is wrapped in a RuntimeException, and
	 * the outer catch treats that as retryable.
	 */
	class PrivilegedAction_67 implements PrivilegedAction {
		
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_67(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		@Override
		public Object run() {
			// Stays null when the bean throws, so the carried result holds only the exception.
			DResourceRoute result = null;
			try {
				result = bean.checkoutResourceRoute(id, timestamp, info);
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
	 * Same pattern as the resource route action, for checkoutResourceCondition.
	 */
	class PrivilegedAction_66 implements PrivilegedAction {
		
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_66(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		@Override
		public Object run() {
			DResourceCondition result = null;
			try {
				result = bean.checkoutResourceCondition(id, timestamp, info);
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
	 * Same pattern as the resource route action, for checkoutReportDesign.
	 */
	class PrivilegedAction_65 implements PrivilegedAction {
		
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_65(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		@Override
		public Object run() {
			DReportDesign result = null;
			try {
				result = bean.checkoutReportDesign(id, timestamp, info);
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
	 * Same pattern as the resource route action, for checkoutReportDataDefinition.
	 */
	class PrivilegedAction_64 implements PrivilegedAction {
		
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_64(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		@Override
		public Object run() {
			DReportDataDefinition result = null;
			try {
				result = bean.checkoutReportDataDefinition(id, timestamp, info);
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
	 * Same pattern as the resource route action, for checkoutNamedFilter.
	 */
	class PrivilegedAction_63 implements PrivilegedAction {
		
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_63(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		@Override
		public Object run() {
			DNamedFilter result = null;
			try {
				result = bean.checkoutNamedFilter(id, timestamp, info);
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
	 * Runs the checkout as the stored Subject through the callback. Failures from the callback are
	 * retried once against a freshly looked-up bean, except for failed password checks and server
	 * exceptions with other message ids. A server exception carried in the result is thrown as a
	 * checked exception.
	 */
	@Override
	public DNamedFilter checkoutNamedFilter(long id, DTimestamp timestamp,
			DTrxInfo info) throws AlleviaServerException {
		// This check comes before any remote work, so nothing is sent and no retry happens when
		// the proxy has no session.
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_63 action = new PrivilegedAction_63(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	// The cast assumes the callback returns what the action's run method produced, always
        	// an EJBMethodResult.
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
        		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
        		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) e ;
        		}
        	}
        	// Retries on anything that is not a AlleviaServerException, and on server exceptions
        	// with message id "0022" or "0050". Every other server exception is rethrown unchanged
        	// and the bean is kept.
        	if ( ! ( e instanceof AlleviaServerException )
        			|| "0022".equals(((AlleviaServerException) e).getMessageId())
        	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutNamedFilter");
        		EventLog.logException(e, this, "checkoutNamedFilter");
	        	try {
	        		// The bean reference is replaced for this whole proxy, so later calls through
	        		// any method use the freshly looked-up bean as well.
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		// A failed lookup ends the call with an unchecked exception that wraps the
	        		// NamingException. No second attempt is made.
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		// There is exactly one retry. It reuses the same action object, so it runs
	        		// with the same id, timestamp and info. An exception other than
	        		// RemoteException thrown here leaves this method unchecked.
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        // Server-side failures are carried inside the result rather than thrown, so they are
        // unwrapped here, after any retry. A result holding a server exception always throws, even
        // when a value is also present.
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        // Null when the bean returned null. The cast fails only if the bean returns another type.
        return (DNamedFilter)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for report data definitions.
	 */
	@Override
	public DReportDataDefinition checkoutReportDataDefinition(long id,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_64 action = new PrivilegedAction_64(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
        		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
        		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) e ;
        		}
        	}
        	if ( ! ( e instanceof AlleviaServerException )
        			|| "0022".equals(((AlleviaServerException) e).getMessageId())
        	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutReportDataDefinition");
        		EventLog.logException(e, this, "checkoutReportDataDefinition");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DReportDataDefinition)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for report designs.
	 */
	@Override
	public DReportDesign checkoutReportDesign(long id, DTimestamp timestamp,
			DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_65 action = new PrivilegedAction_65(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
        		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
        		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) e ;
        		}
        	}
        	if ( ! ( e instanceof AlleviaServerException )
        			|| "0022".equals(((AlleviaServerException) e).getMessageId())
        	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutReportDesign");
        		EventLog.logException(e, this, "checkoutReportDesign");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DReportDesign)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for resource conditions.
	 */
	@Override
	public DResourceCondition checkoutResourceCondition(long id,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_66 action = new PrivilegedAction_66(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
        		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
        		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) e ;
        		}
        	}
        	if ( ! ( e instanceof AlleviaServerException )
        			|| "0022".equals(((AlleviaServerException) e).getMessageId())
        	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutResourceCondition");
        		EventLog.logException(e, this, "checkoutResourceCondition");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DResourceCondition)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for resource routes.
	 */
	@Override
	public DResourceRoute checkoutResourceRoute(long id, DTimestamp timestamp,
			DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_67 action = new PrivilegedAction_67(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
           		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
           		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
           			throw (AlleviaServerException) e ;
           		}
           	}
           	if ( ! ( e instanceof AlleviaServerException )
           			|| "0022".equals(((AlleviaServerException) e).getMessageId())
           	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutResourceRoute");
        		EventLog.logException(e, this, "checkoutResourceRoute");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DResourceRoute)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for routes, using
	 * PrivilegedAction_68.
	 */
	@Override
	public DRoute checkoutRoute(long id, DTimestamp timestamp, DTrxInfo info)
			throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_68 action = new PrivilegedAction_68(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
       			String theMessage = ((AlleviaServerException) e).getFormattedMessage();
       			if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
       				throw (AlleviaServerException) e ;
       			}
       		}
           	if ( ! ( e instanceof AlleviaServerException )
           			|| "0022".equals(((AlleviaServerException) e).getMessageId())
        	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutRoute");
        		EventLog.logException(e, this, "checkoutRoute");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DRoute)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for route operations, using
	 * PrivilegedAction_69.
	 */
	@Override
	public DRouteOperation checkoutRouteOperation(long id,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_69 action = new PrivilegedAction_69(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
           		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
           		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
           			throw (AlleviaServerException) e ;
           		}
           	}
           	if ( ! ( e instanceof AlleviaServerException )
           			|| "0022".equals(((AlleviaServerException) e).getMessageId())
           	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutRouteOperation");
        		EventLog.logException(e, this, "checkoutRouteOperation");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DRouteOperation)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for template recipes, using
	 * PrivilegedAction_70.
	 */
	@Override
	public DTemplateRecipe checkoutTemplateRecipe(long id,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_70 action = new PrivilegedAction_70(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
        		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
        		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) e ;
        		}
        	}
        	if ( ! ( e instanceof AlleviaServerException )
        			|| "0022".equals(((AlleviaServerException) e).getMessageId())
        	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutTemplateRecipe");
        		EventLog.logException(e, this, "checkoutTemplateRecipe");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DTemplateRecipe)value;
	}
	/**
	 * Same call, retry and unwrap flow as checkoutNamedFilter, for test definitions, using
	 * PrivilegedAction_71.
	 */
	@Override
	public DTestDefinition checkoutTestDefinition(long id,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_71 action = new PrivilegedAction_71(id, timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		
        try {
        	result = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
        	// Failed password checks are passed on without a retry
        	if ( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {                       	
        		String theMessage = ((AlleviaServerException) e).getFormattedMessage();
        		if (theMessage != null && (theMessage.contains("Password check failed for user") || theMessage.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) e ;
        		}
        	}
        	if ( ! ( e instanceof AlleviaServerException )
        			|| "0022".equals(((AlleviaServerException) e).getMessageId())
        	        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
        		EventLog.writeError("Error executing EJB method.  Re-executing method checkoutTestDefinition");
        		EventLog.logException(e, this, "checkoutTestDefinition");
	        	try {
	        		bean = (AccessControl)initialContext.lookup(ejbLookupString);
	        	} catch (NamingException ne) {
	        		throw new RuntimeException("Failed re-lookup.", ne);
	        	}
	        	try {
	        		result = (EJBMethodResult)callback.run(subject, action);
	        	} catch (RemoteException re) {
	        		re.printStackTrace();
	        		throw new RuntimeException("Failed retry.", re);
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw result.getServerException();
            }
        }

        return (DTestDefinition)value;
	}
	/**
	 * Wraps bean.isPrivilegeEffective for callback.run. A AlleviaServerException is returned
	 * inside EJBMethodResult so the caller can rethrow it as-is. Any other exception becomes a
	 * RuntimeException, which sends the caller into its re-lookup and retry path.
	 */
	class PrivilegedAction_72 implements PrivilegedAction {
		long actorId;
		DReadInfo read_info;

		PrivilegedAction_72(long actorId, DReadInfo read_info) {
			this.actorId = actorId;
			this.read_info = read_info;
		}

		@Override
		public Object run() {
			Boolean retval = null;
			try {
				// The primitive result is boxed because EJBMethodResult carries an Object. The
				// caller unboxes it again.
				retval = new Boolean(bean.isPrivilegeEffective(actorId, read_info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutATDefinition. A server error travels
	 * back inside the result, and anything else is wrapped in RuntimeException.
	 */
	class PrivilegedAction_73 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_73(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DATDefinition retval = null;
			try {
				retval = bean.undoCheckoutATDefinition(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutActivitySet.
	 */
	class PrivilegedAction_74 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_74(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DActivitySet retval = null;
			try {
				retval = bean.undoCheckoutActivitySet(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutAddOn.
	 */
	class PrivilegedAction_75 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_75(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DAddOn retval = null;
			try {
				retval = bean.undoCheckoutAddOn(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	/**
	 * Same pattern as PrivilegedAction_72, for undoCheckoutApplication.
	 */
	class PrivilegedAction_76 implements PrivilegedAction {
		long actor_id;
		DTimestamp last_modified_timestamp;
		DTrxInfo trx_info;

		PrivilegedAction_76(long actor_id, DTimestamp last_modified_timestamp, DTrxInfo trx_info) {
			this.actor_id = actor_id;
			this.last_modified_timestamp = last_modified_timestamp;
			this.trx_info = trx_info;
		}

		@Override
		public Object run() {
			DApplication retval = null;
			try {
				retval = bean.undoCheckoutApplication(actor_id, last_modified_timestamp, trx_info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retval, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(retval);
		}
	}
	@Override
	public boolean isPrivilegeEffective(final long actorId, final DReadInfo read_info) throws AlleviaServerException {
		// Calls are refused until loggedIn is set. The refusal is an unchecked RuntimeException,
		// not a AlleviaServerException.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// The same action instance is reused by the retry, so both attempts send identical
		// arguments.
		PrivilegedAction_72 action = new PrivilegedAction_72(actorId, read_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A 0050 error whose text reports a failed password check is passed straight to the
			// caller. Retrying with the same subject would only fail the same way.
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			// Any other server error is rethrown unchanged. Only 0022, 0050 without the password
			// text, and throwables that are not AlleviaServerException fall through to the
			// single retry below.
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			// Logged before the re-lookup, so the first failure is recorded even when the retry
			// succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method isPrivilegeEffective");
			EventLog.logException(t, this, "isPrivilegeEffective");
			try {
				// This replaces the shared bean field for every later call. The inner action reads
				// bean when run() executes, so the retry below uses the new reference.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed JNDI lookup ends the call at once with no further attempt. The bean
				// field keeps its old reference.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// The retry happens exactly once. Only RemoteException is caught here, so any
				// other throwable from the second attempt reaches the caller. A RemoteException
				// is rethrown unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			// A server error raised inside the action comes back wrapped in the result instead of
			// thrown. It therefore never reaches the catch above, so it is never retried and is
			// rethrown here.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// If the callback returned null, retval is still null and unboxing it throws
		// NullPointerException instead of returning a boolean.
		return ((Boolean) retval).booleanValue();
	}
	/**
	 * Runs undoCheckoutATDefinition remotely with the same error rules as isPrivilegeEffective.
	 */
	@Override
	public DATDefinition undoCheckoutATDefinition(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_73 action = new PrivilegedAction_73(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A 0050 error with the password-failure text goes straight to the caller without a
			// retry.
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			// Only 0022, 0050 without that text, and throwables that are not server errors get the
			// re-lookup and one retry.
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutATDefinition");
			EventLog.logException(t, this, "undoCheckoutATDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// Second and last attempt. Only RemoteException is caught, and it is rethrown
				// unchecked.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			// Server errors from inside the action skip the retry and are rethrown here.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DATDefinition) retval;
	}
	/**
	 * Runs undoCheckoutActivitySet remotely with the same error and retry rules as
	 * undoCheckoutATDefinition.
	 */
	@Override
	public DActivitySet undoCheckoutActivitySet(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_74 action = new PrivilegedAction_74(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutActivitySet");
			EventLog.logException(t, this, "undoCheckoutActivitySet");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DActivitySet) retval;
	}
	/**
	 * Runs undoCheckoutAddOn remotely with the same error and retry rules as
	 * undoCheckoutATDefinition.
	 */
	@Override
	public DAddOn undoCheckoutAddOn(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_75 action = new PrivilegedAction_75(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutAddOn");
			EventLog.logException(t, this, "undoCheckoutAddOn");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DAddOn) retval;
	}
	/**
	 * Runs undoCheckoutApplication remotely with the same error and retry rules as
	 * undoCheckoutATDefinition.
	 */
	@Override
	public DApplication undoCheckoutApplication(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_76 action = new PrivilegedAction_76(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutApplication");
			EventLog.logException(t, this, "undoCheckoutApplication");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DApplication) retval;
	}
	/**
	 * Runs undoCheckoutChecklist through PrivilegedAction_77 with the same error and retry rules
	 * as undoCheckoutATDefinition.
	 */
	@Override
	public DChecklistDefinition undoCheckoutChecklist(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_77 action = new PrivilegedAction_77(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutChecklist");
			EventLog.logException(t, this, "undoCheckoutChecklist");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DChecklistDefinition) retval;
	}
	/**
	 * Runs undoCheckoutDCSDefinition through PrivilegedAction_78 with the same error and retry
	 * rules as undoCheckoutATDefinition.
	 */
	@Override
	public DDCSDefinition undoCheckoutDCSDefinition(final long actor_id, final DTimestamp last_modified_timestamp,
			final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_78 action = new PrivilegedAction_78(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutDCSDefinition");
			EventLog.logException(t, this, "undoCheckoutDCSDefinition");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DDCSDefinition) retval;
	}
	/**
	 * Runs undoCheckoutDataDictionaryClass through PrivilegedAction_79 with the same error and
	 * retry rules as undoCheckoutATDefinition.
	 */
	@Override
	public DDataDictionaryClass undoCheckoutDataDictionaryClass(final long actor_id,
			final DTimestamp last_modified_timestamp, final DTrxInfo trx_info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_79 action = new PrivilegedAction_79(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutDataDictionaryClass");
			EventLog.logException(t, this, "undoCheckoutDataDictionaryClass");
			try {
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DDataDictionaryClass) retval;
	}
	/**
	 * Runs undoCheckoutForm through PrivilegedAction_80 with the same error and retry rules as
	 * undoCheckoutATDefinition.
	 */
	@Override
	public DForm undoCheckoutForm(final long actor_id, final DTimestamp last_modified_timestamp, final DTrxInfo trx_info)
			throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_80 action = new PrivilegedAction_80(actor_id, last_modified_timestamp, trx_info);
		EJBMethodResult result = null;
		Object retval = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if ((t instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String rootCause = ((AlleviaServerException) t).getFormattedMessage();
				if (rootCause != null && (rootCause.contains("Password check failed for user") || rootCause.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId())
					&& !"0050".equals(((AlleviaServerException) t).getMessageId())) {
				throw (AlleviaServerException) t;

			}
			EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutForm");
			EventLog.logException(t, this, "undoCheckoutForm");
			try {
				// Every method reassigns the same bean field here, so one method's re-lookup also
				// changes the bean that all the other methods use afterwards.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
				throw new RuntimeException("Failed retry.", e1);
			}
		}
		if (result != null) {
			retval = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return (DForm) retval;
	}
	/**
	 * Holds the call arguments so the same action object can be run a second time on the retry
	 * path without rebuilding it.
	 */
	class PrivilegedAction_81 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_81(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DGeneric result = null;
			try{
				result = bean.undoCheckoutGeneric(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				// The server exception is returned with the (null) result instead of being thrown,
				// so the outer method can rethrow it as its declared checked type.
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				// Every other failure is wrapped as a RuntimeException, with the original kept as
				// the cause, so run() needs no throws clause.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DGeneric undoCheckoutGeneric(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DGeneric result = null;
		// This check runs before any remote work, so a proxy that is not logged in never touches
		// the bean or the naming context.
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		// This same instance is reused by the retry below.
		PrivilegedAction_81 action = new PrivilegedAction_81(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A message-id 0050 failure whose text reports a password check is rethrown at once.
			// Any other 0050 falls through to the retry branch below, so this test has to come
			// before the one that follows.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Server exceptions with any message id other than 0022 or 0050 go to the caller
			// unchanged. Those two ids, and every throwable that is not a
			// AlleviaServerException, lead to one re-lookup and one retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutGeneric");
				EventLog.logException(e, this, "undoCheckoutGeneric");
				try {
					// This replaces the shared bean field for the whole proxy, not just this call.
					// The action reads the outer bean field when it runs, so the retry below uses
					// the freshly looked-up bean. If the lookup fails, the call ends with a
					// RuntimeException and no retry happens.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					// There is only one retry. If it throws RemoteException, that is rethrown
					// unchecked. Any other throwable from the retry propagates out of this method.
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// A server exception raised inside the bean call comes back packed in the EJBMethodResult
		// rather than thrown. It is rethrown here, after the result has been read, so the caller
		// still sees the checked type.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DGeneric)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
	class PrivilegedAction_82 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_82(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DHierarchy result = null;
			try{
				result = bean.undoCheckoutHierarchy(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DHierarchy undoCheckoutHierarchy(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DHierarchy result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_82 action = new PrivilegedAction_82(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// Same rule as in undoCheckoutGeneric: a password-check failure under 0050 is rethrown
			// before the retry test.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only message ids 0022 and 0050, or non-server throwables, reach the re-lookup and
			// single retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutHierarchy");
				EventLog.logException(e, this, "undoCheckoutHierarchy");
				try {
					// The replacement bean is shared by all later calls through this proxy.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// Server exceptions come back inside the result and are rethrown here. A null r returns
		// null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DHierarchy)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
	class PrivilegedAction_83 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_83(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DLabelDataDefinition result = null;
			try{
				result = bean.undoCheckoutLabelDataDefinition(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDataDefinition undoCheckoutLabelDataDefinition(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DLabelDataDefinition result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_83 action = new PrivilegedAction_83(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutLabelDataDefinition");
				EventLog.logException(e, this, "undoCheckoutLabelDataDefinition");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DLabelDataDefinition)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
	class PrivilegedAction_84 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_84(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DLabelDesign result = null;
			try{
				result = bean.undoCheckoutLabelDesign(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DLabelDesign undoCheckoutLabelDesign(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DLabelDesign result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_84 action = new PrivilegedAction_84(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutLabelDesign");
				EventLog.logException(e, this, "undoCheckoutLabelDesign");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DLabelDesign)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
	class PrivilegedAction_85 implements PrivilegedAction{
		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		PrivilegedAction_85(long id, DTimestamp timestamp, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}
		@Override
		public Object run() {
			DLibrary result = null;
			try{
				result = bean.undoCheckoutLibrary(id, timestamp, info);
			}
			catch(com.allevia.plantops.common.exceptions.AlleviaServerException e){
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}  catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DLibrary undoCheckoutLibrary(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DLibrary result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_85 action = new PrivilegedAction_85(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutLibrary");
				EventLog.logException(e, this, "undoCheckoutLibrary");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DLibrary)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DList undoCheckoutList(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DList result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_86 action = new PrivilegedAction_86(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutList");
				EventLog.logException(e, this, "undoCheckoutList");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DList)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DMasterRecipe undoCheckoutMasterRecipe(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DMasterRecipe result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_87 action = new PrivilegedAction_87(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutMasterRecipe");
				EventLog.logException(e, this, "undoCheckoutMasterRecipe");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DMasterRecipe)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
	@Override
	public com.allevia.plantops.common.dataobjects.DNamedFilter undoCheckoutNamedFilter(long id, DTimestamp timestamp, DTrxInfo info)throws com.allevia.plantops.common.exceptions.AlleviaServerException{
		com.allevia.plantops.common.dataobjects.DNamedFilter result = null;
		if (!loggedIn) throw new RuntimeException("Not logged in");
	
		PrivilegedAction_88 action = new PrivilegedAction_88(id, timestamp, info);
		EJBMethodResult r = null;
		try{
			r = (EJBMethodResult) callback.run(subject,action);
		} catch(Throwable e) { 
			// A password-check failure under 0050 is rethrown before the retry test below.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())) {
				String msg = ((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
					throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
				}
			}
			// Only ids 0022 and 0050, or non-server throwables, lead to one re-lookup and one
			// retry.
			if(e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && !"0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId()) && !"0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException)e).getMessageId())){
				throw (com.allevia.plantops.common.exceptions.AlleviaServerException)e;
			}
			else{
				EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutNamedFilter");
				EventLog.logException(e, this, "undoCheckoutNamedFilter");
				try {
					// The re-lookup replaces the shared bean used by every later call.
					this.bean= (AccessControl)this.initialContext.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					r = (EJBMethodResult) callback.run(subject,action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
					throw new RuntimeException("Failed retry.", e1);
				}
			}
  	    }
		// Server exceptions packed in the result are rethrown here. A null r returns null.
		if(r != null){
			result = (com.allevia.plantops.common.dataobjects.DNamedFilter)r.getResult();
		    if(r.getServerException() != null){
				throw r.getServerException();
		    }
		}
		return result;
	}
    /**
     * Calls undoCheckoutRoute on the current bean. A AlleviaServerException is returned inside
     * the EJBMethodResult instead of being thrown, so the caller can tell server errors apart from
     * other failures. Any other exception is rethrown wrapped in a RuntimeException.
     */
    class PrivilegedAction_93 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_93(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DRoute result = null;

            try {
                result = bean.undoCheckoutRoute(checkoutId, timestamp, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // result is still null here because the bean call did not return, so the wrapper
                // carries only the exception.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapping keeps the original as the cause. The caller sees it as a
                // non-AlleviaServerException, which falls into the retry branch.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same pattern as the other actions, for undoCheckoutResourceRoute.
     */
    class PrivilegedAction_92 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_92(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DResourceRoute result = null;

            try {
                result = bean.undoCheckoutResourceRoute(checkoutId, timestamp, trxInfo);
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
     * Same pattern as the other actions, for undoCheckoutResourceCondition.
     */
    class PrivilegedAction_91 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_91(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DResourceCondition result = null;

            try {
                result = bean.undoCheckoutResourceCondition(checkoutId, timestamp, trxInfo);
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
     * Same pattern as the other actions, for undoCheckoutReportDesign.
     */
    class PrivilegedAction_90 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_90(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DReportDesign result = null;

            try {
                result = bean.undoCheckoutReportDesign(checkoutId, timestamp, trxInfo);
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
     * Same pattern as the other actions, for undoCheckoutReportDataDefinition.
     */
    class PrivilegedAction_89 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_89(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DReportDataDefinition result = null;

            try {
                result = bean.undoCheckoutReportDataDefinition(checkoutId, timestamp, trxInfo);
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
     * Undoes a report data definition checkout through the remote bean, using the shared login
     * check, retry and error unwrapping flow.
     */
    @Override
    public DReportDataDefinition undoCheckoutReportDataDefinition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // The remote call is made only while loggedIn is true. Otherwise a RuntimeException is
        // thrown and no lookup or call is attempted.
        if (loggedIn) {
            PrivilegedAction_89 action = new PrivilegedAction_89(checkoutId, timestamp,
                    trxInfo);
            DReportDataDefinition result = null;
            EJBMethodResult methodResult = null;

            try {
                // The callback runs the action under the stored subject, so the bean call carries
                // that subject's identity.
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                // A "0050" error whose text reports a failed password check is rethrown at once,
                // so a wrong password is never retried against a freshly looked-up bean.
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Any throwable that is not a AlleviaServerException, and any server exception
                // with message id "0022" or "0050", leads to one re-lookup of the bean and a
                // single second attempt. Every other AlleviaServerException is rethrown to the
                // caller unchanged.
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutReportDataDefinition");
                    EventLog.logException(e, this, "undoCheckoutReportDataDefinition");

                    //re-get ejb and try again.
                    try {
                        // The inner action classes read the bean field each time they run, so
                        // replacing it here makes the second run of the same action use the new
                        // reference.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // The same action object is reused, so the retry sends exactly the same
                        // checkoutId, timestamp and trxInfo as the first attempt.
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            // methodResult stays null when the callback returned null, and the method then returns
            // null. A server exception that was carried inside the result is thrown only after the
            // result has been cast.
            if (methodResult != null) {
                result = (DReportDataDefinition) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Undoes a report design checkout, with the same login check, single retry and error
     * unwrapping as the other undo methods.
     */
    @Override
    public DReportDesign undoCheckoutReportDesign(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_90 action = new PrivilegedAction_90(checkoutId, timestamp, trxInfo);
            DReportDesign result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                // A password-check failure under "0050" bypasses the retry branch and is rethrown
                // as is.
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutReportDesign");
                    EventLog.logException(e, this, "undoCheckoutReportDesign");

                    //re-get ejb and try again.
                    try {
                        // The bean is looked up again before the second attempt. A naming failure
                        // ends the call with a RuntimeException.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DReportDesign) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Undoes a resource condition checkout through the same guarded, retry-once flow.
     */
    @Override
    public DResourceCondition undoCheckoutResourceCondition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_91 action = new PrivilegedAction_91(checkoutId, timestamp, trxInfo);
            DResourceCondition result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                // The password-check text is matched only for message id "0050". Other ids go on
                // to the retry test below.
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutResourceCondition");
                    EventLog.logException(e, this, "undoCheckoutResourceCondition");

                    //re-get ejb and try again.
                    try {
                        // The bean is looked up again before the single retry. A naming failure
                        // ends the call with a RuntimeException.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DResourceCondition) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Undoes a resource route checkout through the same guarded, retry-once flow.
     */
    @Override
    public DResourceRoute undoCheckoutResourceRoute(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_92 action = new PrivilegedAction_92(checkoutId, timestamp, trxInfo);
            DResourceRoute result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutResourceRoute");
                    EventLog.logException(e, this, "undoCheckoutResourceRoute");

                    //re-get ejb and try again.
                    try {
                        // The new bean reference stays in place for later calls on this proxy as
                        // well.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DResourceRoute) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Undoes a route checkout through the same guarded, retry-once flow.
     */
    @Override
    public DRoute undoCheckoutRoute(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_93 action = new PrivilegedAction_93(checkoutId, timestamp, trxInfo);
            DRoute result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutRoute");
                    EventLog.logException(e, this, "undoCheckoutRoute");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // Only a RemoteException from this second attempt is caught, printed and
                        // rethrown unchecked. Any other throwable propagates.
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DRoute) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Undoes a route operation checkout through the same guarded, retry-once flow.
     */
    @Override
    public DRouteOperation undoCheckoutRouteOperation(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            // PrivilegedAction_94 is used the same way as the other actions, built from the three
            // call arguments.
            PrivilegedAction_94 action = new PrivilegedAction_94(checkoutId, timestamp, trxInfo);
            DRouteOperation result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutRouteOperation");
                    EventLog.logException(e, this, "undoCheckoutRouteOperation");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DRouteOperation) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Undoes a template recipe checkout through the same guarded, retry-once flow.
     */
    @Override
    public DTemplateRecipe undoCheckoutTemplateRecipe(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_95 action = new PrivilegedAction_95(checkoutId, timestamp, trxInfo);
            DTemplateRecipe result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutTemplateRecipe");
                    EventLog.logException(e, this, "undoCheckoutTemplateRecipe");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DTemplateRecipe) methodResult.getResult();
                // A server error is thrown even when a result object came back, so a caller never
                // gets a partial result together with a failure.
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Undoes a test definition checkout through the same guarded, retry-once flow.
     */
    @Override
    public DTestDefinition undoCheckoutTestDefinition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_96 action = new PrivilegedAction_96(checkoutId, timestamp, trxInfo);
            DTestDefinition result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutTestDefinition");
                    EventLog.logException(e, this, "undoCheckoutTestDefinition");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DTestDefinition) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    // The server exception captured by the action is rethrown here in the calling
                    // thread, with its original type and message id.
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }
    /**
     * Action for undoCheckoutTestDefinition. Its fields hold the arguments, so the same instance
     * can be run again on retry.
     */
    class PrivilegedAction_96 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_96(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DTestDefinition result = null;

            try {
                result = bean.undoCheckoutTestDefinition(checkoutId, timestamp, trxInfo);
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
     * Action for undoCheckoutTemplateRecipe. Its fields hold the arguments, so the same instance
     * can be run again on retry.
     */
    class PrivilegedAction_95 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_95(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DTemplateRecipe result = null;

            try {
                result = bean.undoCheckoutTemplateRecipe(checkoutId, timestamp, trxInfo);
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
    * Holds the arguments for undoCheckoutRouteOperation so the call can be deferred into a
    * PrivilegedAction. The action classes that follow repeat this pattern, one per bean method.
    * They differ only in the bean call and the result type.
    */
   class PrivilegedAction_94 implements PrivilegedAction
   {
      /**
       * Package-private and mutable. Values set by the constructor can be changed before run, and
       * run uses whatever is present then.
       */
      long id; DTimestamp timestamp; DTrxInfo info;
      /**
       * Only stores the references; nothing is checked or copied, so a null timestamp or info
       * reaches the bean unchanged.
       */
      PrivilegedAction_94(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      /**
       * Returns an EJBMethodResult, never the bare data object. A caller must unwrap it and check
       * it for an exception before using the value.
       */
      public Object run()
      {
         // Declared outside the try so the AlleviaServerException handler can pass it, still
         // null, into the error result.
         DRouteOperation d = null;
         // If the bean raises AlleviaServerException, d is still null when the catch builds the
         // result, so the caller gets a null object together with the exception. Any other
         // exception is rethrown unchecked, because PrivilegedAction.run cannot declare checked
         // exceptions. It keeps the original as its cause and escapes run instead of being folded
         // into an EJBMethodResult.
         try { d = bean.undoCheckoutRouteOperation(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         // Reached only after a normal return from the bean, so this result carries no exception.
         // d may still be null if the bean itself returned null.
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_88 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_88(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DNamedFilter d = null;
         try { d = bean.undoCheckoutNamedFilter(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_87 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_87(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DMasterRecipe d = null;
         try { d = bean.undoCheckoutMasterRecipe(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_86 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_86(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DList d = null;
         try { d = bean.undoCheckoutList(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_80 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_80(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DForm d = null;
         try { d = bean.undoCheckoutForm(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_79 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_79(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DDataDictionaryClass d = null;
         try { d = bean.undoCheckoutDataDictionaryClass(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_78 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_78(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DDCSDefinition d = null;
         try { d = bean.undoCheckoutDCSDefinition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_77 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_77(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DChecklistDefinition d = null;
         // Calls undoCheckoutChecklist while the result type is DChecklistDefinition. The method
         // name and the type are used as they stand in the AccessControl interface.
         try { d = bean.undoCheckoutChecklist(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
   class PrivilegedAction_71 implements PrivilegedAction
   {
      long id; DTimestamp timestamp; DTrxInfo info;
      PrivilegedAction_71(long id, DTimestamp timestamp, DTrxInfo info)
      {
         this.id = id; this.timestamp = timestamp; this.info = info;
      }

      public Object run()
      {
         DTestDefinition d = null;
         // Unlike the actions above, this one checks out rather than undoes a checkout. It wraps
         // its outcome the same way: a AlleviaServerException yields a null DTestDefinition plus
         // the exception, and any other exception is rethrown unchecked.
         try { d = bean.checkoutTestDefinition(id, timestamp, info); }
         catch (AlleviaServerException dse) {dse.printStackTrace(); return new EJBMethodResult(d, dse); }
            catch (Exception e) {e.printStackTrace(); throw new RuntimeException(e.getMessage(),e);}
         return new EJBMethodResult(d);
      }
   }
    /**
     * Carries the arguments of a template recipe checkout into a PrivilegedAction, whose run()
     * takes no parameters and so needs them stored as fields.
     */
    class PrivilegedAction_70 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        /**
         * The fields are set once here and read only in run(), so an instance holds exactly the
         * arguments of one call.
         */
        PrivilegedAction_70(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        /**
         * Runs with whatever privileges the caller of the enclosing access-control context grants;
         * it performs no checks of its own.
         */
        @Override
        public Object run() {

            // Declared only to supply a null of the matching type when a server exception is
            // reported; it is never set to anything else.
            DTemplateRecipe recipe = null;
            EJBMethodResult methodResult;
            try{

                // On success the bean's return value is wrapped as is, with no exception attached.
                methodResult = new EJBMethodResult(bean.checkoutTemplateRecipe(id, timestamp, info));
           }catch(AlleviaServerException dse){

                // The stack trace is printed before the exception is packed into the result, so
                // the failure is logged even though no exception leaves this method.
                dse.printStackTrace();
                // The recipe variable is never assigned, so the result here always carries null as
                // its value.
                methodResult = new EJBMethodResult(recipe, dse);
            }catch(Exception exc){
                // Printed here as well, because the exception is rethrown wrapped and its original
                // type is visible only as the cause.
                exc.printStackTrace();
                // The wrapping keeps the message text, so the unchecked exception reads the same
                // as the original at the outer level.
                throw new RuntimeException(exc.getMessage(), exc);
            }

            // The returned object is always an EJBMethodResult; callers cast it back from Object.
            return methodResult;
        }

    } // end class PrivilegedAction_70

    /**
     * Same pattern as PrivilegedAction_70, but for checkoutRouteOperation; the id, timestamp and
     * info given to the constructor are the values the bean receives.
     */
    class PrivilegedAction_69 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_69(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DRouteOperation operation = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutRouteOperation(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(operation, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_69

    /**
     * Same pattern for checkoutRoute.
     */
    class PrivilegedAction_68 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_68(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DRoute route = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutRoute(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(route, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_63

    /**
     * Same pattern for checkoutMasterRecipe.
     */
    class PrivilegedAction_62 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_62(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DMasterRecipe recipe = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutMasterRecipe(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(recipe, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_62

    /**
     * Same pattern for checkoutList.
     */
    class PrivilegedAction_61 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_61(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DList list = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutList(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(list, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_61

    /**
     * Same pattern for checkoutLibrary.
     */
    class PrivilegedAction_60 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_60(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DLibrary library = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutLibrary(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(library, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_60

    /**
     * Same pattern for checkoutLabelDesign.
     */
    class PrivilegedAction_59 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_59(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DLabelDesign design = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutLabelDesign(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(design, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_54

    /**
     * Same pattern for checkoutDCSDefinition.
     */
    class PrivilegedAction_53 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_53(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DDCSDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutDCSDefinition(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_53

    /**
     * Same pattern for checkoutChecklist; the value type held on failure is DChecklistDefinition.
     */
    class PrivilegedAction_52 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_52(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DChecklistDefinition definition = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutChecklist(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(definition, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_52

    /**
     * Same pattern for checkoutApplication.
     */
    class PrivilegedAction_51 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_51(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DApplication application = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutApplication(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(application, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    } // end class PrivilegedAction_51

    /**
     * Same pattern for checkoutAddOn.
     */
    class PrivilegedAction_50 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        DTrxInfo info;

        PrivilegedAction_50(long id, DTimestamp timestamp, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.info = info;
        }

        @Override
        public Object run() {

            DAddOn on = null;
            EJBMethodResult methodResult;
            try{

                methodResult = new EJBMethodResult(bean.checkoutAddOn(id, timestamp, info));
           }catch(AlleviaServerException dse){

                dse.printStackTrace();
                methodResult = new EJBMethodResult(on, dse);
            }catch(Exception exc){
                exc.printStackTrace();
                throw new RuntimeException(exc.getMessage(), exc);
            }

            return methodResult;
        }

    };	
	
	
	/**
	 * Action that checks in a route. A returned result pairs a null value with the exception; a
	 * thrown RuntimeException holds the original cause.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_44(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DRoute result = null;
			
			try {
				result = bean.checkinRoute(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a resource route, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_43(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DResourceRoute result = null;
			
			try {
				result = bean.checkinResourceRoute(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	
	
	/**
	 * Action that checks in a resource condition, with the same return and throw contract as the
	 * other checkin actions.
	 */
	class PrivilegedAction_42 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_42(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DResourceCondition result = null;
			
			try {
				result = bean.checkinResourceCondition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a report design, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_41 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_41(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DReportDesign result = null;
			
			try {
				result = bean.checkinReportDesign(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a label design, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_35 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_35(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DLabelDesign result = null;
			
			try {
				result = bean.checkinLabelDesign(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a label data definition, with the same return and throw contract as
	 * the other checkin actions.
	 */
	class PrivilegedAction_34 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_34(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DLabelDataDefinition result = null;
			
			try {
				result = bean.checkinLabelDataDefinition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a hierarchy, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_33 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_33(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DHierarchy result = null;
			
			try {
				result = bean.checkinHierarchy(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	


	/**
	 * Action that checks in a generic object, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_32 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_32(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DGeneric result = null;
			
			try {
				result = bean.checkinGeneric(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in an add-on, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_26 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_26(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DAddOn result = null;
			
			try {
				result = bean.checkinAddOn(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in an activity set, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_25 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_25(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DActivitySet result = null;
			
			try {
				result = bean.checkinActivitySet(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that checks in an AT definition, with the same return and throw contract as the other
	 * checkin actions.
	 */
	class PrivilegedAction_24 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		DTrxInfo info;
		
		PrivilegedAction_24(long id, DTimestamp timestamp, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DATDefinition result = null;
			
			try {
				result = bean.checkinATDefinition(id, timestamp, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	};	
	

	/**
	 * Action that changes the access level of a test definition. The bean call returns nothing, so
	 * the result value is always null.
	 */
	class PrivilegedAction_23 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		/**
		 * This value is passed to the bean exactly as given. No range is checked here.
		 */
		int accessLevel;
		DTrxInfo info;
		
		PrivilegedAction_23(long id, DTimestamp timestamp, int accessLevel, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.accessLevel = accessLevel;
			this.info = info;
		}

		public Object run() {
			// This stays null on every path. Callers can tell success from failure only by whether
			// an exception is present in the result.
			Object result = null;
			
			try {
				// The return value is not used; a normal return counts as success.
				bean.changeAccessLevelTestDefinition(id, timestamp, accessLevel, info);
			}
			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				EJBMethodResult mr = new EJBMethodResult(result, ex);
				return mr;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);				
			}
			
			// Built with a null value, so success yields a result carrying neither a value nor an
			// exception.
			EJBMethodResult mr = new EJBMethodResult(result);
			return mr;			
		}
	}
	/**
	 * Wraps changeAccessLevelReportDesign; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_17 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_17(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelReportDesign(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
	/**
	 * Wraps changeAccessLevelReportDataDefinition; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_16 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_16(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelReportDataDefinition(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
	/**
	 * Wraps changeAccessLevelNamedFilter; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_15 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_15(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelNamedFilter(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
	/**
	 * Wraps changeAccessLevelMasterRecipe; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_14 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_14(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelMasterRecipe(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
	/**
	 * Wraps changeAccessLevelGeneric; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_8 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_8(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelGeneric(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
	/**
	 * Wraps changeAccessLevelForm; the fields and error handling match PrivilegedAction_22.
	 */
	class PrivilegedAction_7 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_7(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelForm(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
	/**
	 * Wraps changeAccessLevelDataDictionaryClass; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_6 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_6(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelDataDictionaryClass(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
	/**
	 * Wraps changeAccessLevelDCSDefinition; the fields and error handling match
	 * PrivilegedAction_22.
	 */
	class PrivilegedAction_5 implements PrivilegedAction
	{
		long l;
		DTimestamp timestamp;
		int i;
		DTrxInfo info;

		PrivilegedAction_5(long l1, DTimestamp timestamp1, int i1, DTrxInfo dtrxinfo)
		{
			l = l1;
			timestamp = timestamp1;
			i = i1;
			info = dtrxinfo;
		}

		public Object run()
		{
			Object obj = null;
			try
			{
				bean.changeAccessLevelDCSDefinition(l, timestamp, i, info);
			} catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(obj, e);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(obj);
		}

	}
}//class
