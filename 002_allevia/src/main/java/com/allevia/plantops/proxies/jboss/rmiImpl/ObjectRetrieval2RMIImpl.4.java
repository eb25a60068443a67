package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeConsumptionPlan;
import com.allevia.plantops.common.dataobjects.DRuntimeProductionPlan;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Proxy implementation for invoking the Object Retrieval 2 EJB using RMI.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

  private ObjectRetrieval2 bean;
  private Subject subject;
  private boolean loggedIn = false;
  private ProxyFactoryCallback callback;
  private String ejbLookupString;
  private InitialContext initialContext;

  /**
   * Wraps getCarrierClassByKey so it can run through callback.run under the proxy's Subject. A
   * AlleviaServerException is returned inside the EJBMethodResult rather than thrown, so the
   * caller rethrows it after the call returns. Any other exception is rethrown unchecked, which
   * puts it on the caller's retry path.
   */
  class PrivilegedAction_31
    implements PrivilegedAction
  {
    long key;
    DReadInfo info;
    PrivilegedAction_31(long key,DReadInfo info) {
      this.key= key;
      this.info= info;
    }

    public Object run()
    {
      DCarrierClass dcc = null;
      try {
          dcc = bean.getCarrierClassByKey(key, info);
      } catch (AlleviaServerException de) {
          de.printStackTrace();
          // dcc is still null here, so the result carries only the server exception.
          return new EJBMethodResult(dcc ,de);
      } catch (Exception e) {
          e.printStackTrace();
          // Wrapping keeps the original as the cause, so the caller's catch of Throwable still
          // sees it and can retry.
          throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(dcc);
      
    }
   }
    

/**
 * Same contract as PrivilegedAction_31, but for getCUDSupportByType with a short type code.
 */
class PrivilegedAction_30
  implements PrivilegedAction
{
  short type;
  DReadInfo info;
  PrivilegedAction_30(short type,DReadInfo info) {
    this.type= type;
    this.info= info;
  }

  public Object run()
  {
    DCUDSupport dcc = null;
    try {
        dcc = bean.getCUDSupportByType(type, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 } 
/**
 * Same contract as PrivilegedAction_31, for getBomItemsWithProductionPlans. The fields are named
 * parentKey and childKey here, while the public method passes batchKey and stepKey into them in
 * that order.
 */
class PrivilegedAction_29
  implements PrivilegedAction
{
  long parentKey;
  long childKey;
  DReadInfo info;
  PrivilegedAction_29(long parentKey,long childKey,DReadInfo info) {
    this.parentKey= parentKey;
    this.childKey= childKey;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeBomItem[] dcc = null;
    try {
        dcc = bean.getBomItemsWithProductionPlans(parentKey, childKey, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 } 
/**
 * Same contract as PrivilegedAction_31, for getBomItemsWithConsumptionPlans. The constructor
 * argument order must match the bean call's (parentKey, childKey) order.
 */
class PrivilegedAction_28
  implements PrivilegedAction
{
  long parentKey;
  long childKey;
  DReadInfo info;
  PrivilegedAction_28(long parentKey,long childKey,DReadInfo info) {
    this.parentKey= parentKey;
    this.childKey= childKey;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeBomItem[] dcc = null;
    try {
        dcc = bean.getBomItemsWithConsumptionPlans(parentKey, childKey, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 } 
/**
 * Same contract as PrivilegedAction_31, for getBomItemProductionPlans by filter.
 */
class PrivilegedAction_27
  implements PrivilegedAction
{
  DFilter filter;
  DReadInfo info;
  PrivilegedAction_27(DFilter filter,DReadInfo info) {
    this.filter= filter;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeProductionPlan[] dcc = null;
    try {
        dcc = bean.getBomItemProductionPlans(filter, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 } 
/**
 * Same contract as PrivilegedAction_31, for getBomItemConsumptionPlans by filter.
 */
class PrivilegedAction_26
  implements PrivilegedAction
{
  DFilter filter;
  DReadInfo info;
  PrivilegedAction_26(DFilter filter,DReadInfo info) {
    this.filter= filter;
    this.info= info;
  }

  public Object run()
  {
    DRuntimeConsumptionPlan[] dcc = null;
    try {
        dcc = bean.getBomItemConsumptionPlans(filter, info);
    } catch (AlleviaServerException de) {
        de.printStackTrace();
        return new EJBMethodResult(dcc ,de);
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
    }
    return new EJBMethodResult(dcc);
    
  }
 } 

  /**
   * Get all Bill of Material Item Consumption Plans matching the filter.
   * @param filter A filter for the consumption plans
   * @return The matching consumption plans
   */
  public DRuntimeConsumptionPlan[] getBomItemConsumptionPlans(DFilter filter, DReadInfo readInfo) throws
      AlleviaServerException {

    // Every public method checks loggedIn first and fails unchecked, without contacting the
    // server, when it is false.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
      PrivilegedAction_26 action= new PrivilegedAction_26(filter,readInfo);
    
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        // The action is built once and reused for the retry, so both attempts send the same
        // arguments.
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // A 0050 error whose text reports a failed password check is rethrown at once. It must be
      // tested before the retry condition below, which would otherwise retry every 0050 and repeat
      // the bad login.
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      // The call is retried once when the throwable is not a AlleviaServerException, or when it
      // carries message id 0022 or 0050. Every other server exception is rethrown unchanged.
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemConsumptionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemConsumptionPlans");
        // A fresh lookup replaces the shared bean field before the retry. The reused action reads
        // bean when it runs, so it picks up the new reference.
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          // There is only one retry. If it throws a RemoteException, the exception is only
          // printed, ejbResult stays null, and the method returns null instead of throwing.
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    // A null ejbResult gives a null result. If a result exists, a server exception carried inside
    // it takes precedence over the value it also holds.
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // The cast assumes the action returned this array type. A null result passes through as null.
    return (DRuntimeConsumptionPlan[])result;
  }

  /**
   * Get all Bill of Material Item Production Plans matching the filter.
   * @param filter A filter for the production plans
   * @return The matching production plans
   */
  public DRuntimeProductionPlan[] getBomItemProductionPlans(DFilter filter, 
		  DReadInfo readInfo) throws AlleviaServerException {
    // Same login check and single-retry flow as getBomItemConsumptionPlans.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_27 action= new PrivilegedAction_27(filter,readInfo);

    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // Password-check failures under 0050 are rethrown before the retry test, as in
      // getBomItemConsumptionPlans.
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemProductionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemProductionPlans");
        // The bean is re-looked-up with ejbLookupString. A naming failure ends the call unchecked,
        // with the NamingException as its cause.
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    // A null result here can also mean the retry failed with a RemoteException.
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DRuntimeProductionPlan[])result;
  }

  /**
   * Get the BOM Items with their consumption plans for the input keys.
   * @return The matching BOM Items
   */
  public DRuntimeBomItem[] getBomItemsWithConsumptionPlans(long batchKey,
      long stepKey, DReadInfo readInfo) throws AlleviaServerException {
    // batchKey and stepKey are passed to PrivilegedAction_28 in that order, and it forwards them
    // to the bean as its two keys.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    PrivilegedAction_28 action= new PrivilegedAction_28(batchKey,stepKey,readInfo);
    
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      // This is the same check-then-retry sequence as the other methods. Any change here must be
      // repeated in each copy so they stay consistent.
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemsWithConsumptionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemsWithConsumptionPlans");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DRuntimeBomItem[])result;
  }

  /**
   * Get the BOM Items with their production plans for the input keys.
   * @return The matching BOM Items
   */
  public DRuntimeBomItem[] getBomItemsWithProductionPlans(long batchKey,
      long stepKey, DReadInfo readInfo) throws AlleviaServerException {
    // batchKey and stepKey go to PrivilegedAction_29 in the same order as for the consumption-plan
    // variant.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");
    PrivilegedAction_29 action= new PrivilegedAction_29(batchKey,stepKey,readInfo);
    
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getBomItemsWithProductionPlans");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getBomItemsWithProductionPlans");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DRuntimeBomItem[])result;
  }

  /**
   * Get the CUD Support for the input type.
   *
   * @param type The type of CUD Support
   * @return The CUD Support for the input type
   */
  public DCUDSupport getCUDSupportByType(short type, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow. The short type code is handed to the bean unchanged.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_30 action= new PrivilegedAction_30(type,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCUDSupportByType");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCUDSupportByType");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // A null result is returned as null, whether the server found nothing or the retry failed with
    // a RemoteException.
    return (DCUDSupport)result;
  }

  /**
   * Returns the Carrier Classes matching the filter as an array of
   * DCarrierClass objects.
   */
  public DCarrierClass[] getCarrierClasses(DFilter filter1, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow. filter1 is passed through to PrivilegedAction_33 unchanged.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_33 action= new PrivilegedAction_33(filter1,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCarrierClasses");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCarrierClasses");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // The cast expects DCarrierClass[] from the action's result.
    return (DCarrierClass[])result;
  }

  /**
   * Get the Carrier Class Data associated with the input key
   *
   * @param key The key of an Carrier Class
   * @return The Carrier Class matching the input key
   */
  public DCarrierClass getCarrierClassByKey(long key, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow, using PrivilegedAction_31 for lookup by key.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_31 action= new PrivilegedAction_31(key,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCarrierClassByKey");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCarrierClassByKey");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // A null result is returned as null, whether the server found nothing or the retry failed with
    // a RemoteException.
    return (DCarrierClass)result;
}


  /**
   * Get the Carrier Class Data associated with the input name
   *
   * @param name The name of an Carrier Class
   * @return The Carrier Class matching the input name
   */
  public DCarrierClass getCarrierClassByName(String name, DReadInfo info)
      throws AlleviaServerException {

    // Same login check and retry flow, using PrivilegedAction_32 for lookup by name.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_32 action= new PrivilegedAction_32(name,info);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCarrierClassByName");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCarrierClassByName");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    return (DCarrierClass)result;
  }

  /**
   * Get the checkout Activity Set associated with the input key.
   * @param activitySetKey The key of the Activity Set
   * @return The matching Activity Set
   */
  public DActivitySet getCheckoutActivitySetByKey(long activitySetKey,
      DReadInfo readInfo) throws AlleviaServerException {
    // Same login check and retry flow, using PrivilegedAction_34 for the checkout activity set.
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_34 action= new PrivilegedAction_34(activitySetKey,readInfo);
    EJBMethodResult ejbResult= null;
    Object result= null;
    try {
        ejbResult= (EJBMethodResult) callback.run(subject, action);
    } catch (Throwable e) {
      if( e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        String formattedMessage= ((AlleviaServerException)e).getFormattedMessage();
        if( formattedMessage != null &&
            (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))
          ){
          throw (AlleviaServerException)e;
        }
      }
      if( !(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || "0050".equals(((AlleviaServerException) e).getMessageId()) ){
        com.allevia.core.eventlog.EventLog
            .writeError("Error executing EJB method.  Re-executing method getCheckoutActivitySetByKey");
        com.allevia.core.eventlog.EventLog.logException(e, this,
            "getCheckoutActivitySetByKey");
        try {
          // Refresh the bean.
          bean= (ObjectRetrieval2)initialContext.lookup(ejbLookupString);
        } catch (NamingException e1) {
          throw new RuntimeException("Failed re-lookup.", e1);
        }
        try {
          ejbResult= (EJBMethodResult) callback.run(subject, action);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }    
      }
      else {
          throw (AlleviaServerException)e;
      }
    }
    
    if( ejbResult != null ){
      result= ejbResult.getResult();
      if( ejbResult.getServerException() != null )
        throw ejbResult.getServerException();
    }

    // The cast expects a DActivitySet. A null result is returned as null.
    return (DActivitySet)result;
  }

}
