package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRouteQueue;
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

public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

/**
 * Inner, non-static action, so run() reads the enclosing bean field when it executes, not when it
 * is built. A bean replaced by a re-lookup is therefore used on the second run.
 */
class PrivilegedAction_124 implements PrivilegedAction {

  PrivilegedAction_124( long key, DReadInfo info) {
    this.key = key;
    this.info = info;
  }

  public Object run() {
    DRouteOperation result = null;
    try {
      result = bean.getRouteOperationByKey(key, info);
    } catch ( AlleviaServerException sE ) {
      // run() cannot throw a checked exception, so a server exception is returned inside the
      // wrapper with a null result. The caller rethrows it after the privileged call completes,
      // and it does not trigger a retry.
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      // Any other failure leaves run() as an unchecked exception. The caller's catch-all treats it
      // as a non-server failure and retries once.
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  long key;
  DReadInfo info;

}

class PrivilegedAction_123 implements PrivilegedAction {

  PrivilegedAction_123( String name, DReadInfo info) {
    this.name = name;
    this.info = info;
  }

  public Object run() {
    DRoute result = null;
    try {
      result = bean.getRouteByName(name, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  String name;
  DReadInfo info;

}

class PrivilegedAction_122 implements PrivilegedAction {

  PrivilegedAction_122( long key, DReadInfo info) {
    this.key = key;
    this.info = info;
  }

  public Object run() {
    DRoute result = null;
    try {
      result = bean.getRouteByKey(key, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  long key;
  DReadInfo info;

}

class PrivilegedAction_121 implements PrivilegedAction {

  PrivilegedAction_121( DFilter filter, DReadInfo info) {
    this.filter = filter;
    this.info = info;
  }

  public Object run() {
    DResourceRoute[] result = null;
    try {
      result = bean.getResourceRoutes(filter, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  DFilter filter;
  DReadInfo info;

}

class PrivilegedAction_120 implements PrivilegedAction {

  PrivilegedAction_120( String name, DReadInfo info) {
    this.name = name;
    this.info = info;
  }

  public Object run() {
    DResourceRoute result = null;
    try {
      result = bean.getResourceRouteByName(name, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  String name;
  DReadInfo info;

}

class PrivilegedAction_119 implements PrivilegedAction {

  PrivilegedAction_119( long key, DReadInfo info) {
    this.key = key;
    this.info = info;
  }

  public Object run() {
    DResourceRoute result = null;
    try {
      result = bean.getResourceRouteByKey(key, info);
    } catch ( AlleviaServerException sE ) {
      sE.printStackTrace();
      return new EJBMethodResult( result, sE );
    } catch ( Exception e) {
      e.printStackTrace();
      throw new RuntimeException( e.getMessage(), e );
    }
    return new EJBMethodResult( result );
  }
  long key;
  DReadInfo info;

}

/**
 * Reassigned by every retry path. Actions created before a re-lookup still see the new reference,
 * because they read this field at run time.
 */
private ObjectRetrieval bean;
private Subject subject;
private String ejbLookupString;
private InitialContext initialContext;
private ProxyFactoryCallback callback;
/**
 * Checked first by every public method. While false, no remote call is made and a RuntimeException
 * is thrown.
 */
private boolean loggedIn = false;

// Each call runs once as the subject; on a non-server or retryable ("0022"/"0050") failure
// the bean is looked up again and the call is run a second time.
public DResourceRoute getResourceRouteByKey( long key, DReadInfo info ) throws AlleviaServerException {
  // Fails fast before building the action, so an unauthenticated caller never reaches the
  // callback.
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  // The same action instance, with the same arguments, is run on both attempts.
  PrivilegedAction_119 action = new PrivilegedAction_119( key, info );
  EJBMethodResult wrapper = null;
  try {
    // A server exception from the bean itself normally arrives inside the wrapper, not here. This
    // catch sees failures raised by the callback or the transport, or unchecked exceptions from
    // run().
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    // "0050" is otherwise retryable, but a password-check failure is rethrown at once. A retry
    // would run as the same subject and fail the same way.
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      // Matching is on the formatted text. A null message skips the check, and the exception then
      // counts as retryable.
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    // Any server exception other than "0022" or "0050" propagates unchanged. Every non-server
    // Throwable, including RemoteException and RuntimeException from the action, falls through to
    // the retry.
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    // Both the attempt and the cause are logged before the re-lookup, so a failing retry still
    // leaves a record of the first error.
    EventLog.writeError( "Error executing EJB method.  Re-executing method getResourceRouteByKey" );
    EventLog.logException( e2, this, "getResourceRouteByKey" );
    try {
      // The bean is looked up again because the old reference may no longer work. The result
      // replaces the shared field for all later calls, not only this one.
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      // If the lookup fails, the method aborts with an unchecked exception and no second attempt
      // is made. The cause is kept as the NamingException.
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // Only one retry is made. A RemoteException here is printed and swallowed, so wrapper stays
      // null and the method returns null. Any other exception from this call propagates to the
      // caller.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  // wrapper is null only when the retry hit a RemoteException.
  if ( wrapper != null ) {
    result = wrapper.getResult();
    // A server exception carried in the wrapper wins over any result, and the result is discarded.
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  // The result is null when the bean returned nothing or the retry swallowed a RemoteException, so
  // callers must handle null.
  return (DResourceRoute)result;
}

/**
 * Same login check, password-check rule, "0022"/"0050" retry and single re-lookup as
 * getResourceRouteByKey, here keyed by name.
 */
public DResourceRoute getResourceRouteByName( String name, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_120 action = new PrivilegedAction_120( name, info );
  EJBMethodResult wrapper = null;
  try {
    // Failures outside the wrapped server exception lead to at most one re-lookup and one retry.
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getResourceRouteByName" );
    EventLog.logException( e2, this, "getResourceRouteByName" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry leaves wrapper null, and null is returned.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DResourceRoute)result;
}

/**
 * Same retry rules. The filter object is passed through unchanged on both attempts.
 */
public DResourceRoute[] getResourceRoutes( DFilter filter, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_121 action = new PrivilegedAction_121( filter, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getResourceRoutes" );
    EventLog.logException( e2, this, "getResourceRoutes" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry yields a null array, not an empty one.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  // Callers must treat null and an empty array as distinct outcomes.
  return (DResourceRoute[])result;
}

/**
 * Same retry rules as getResourceRouteByKey, returning a DRoute.
 */
public DRoute getRouteByKey( long key, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_122 action = new PrivilegedAction_122( key, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteByKey" );
    EventLog.logException( e2, this, "getRouteByKey" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry leaves wrapper null, and null is returned.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRoute)result;
}

/**
 * Same retry rules, looked up by name.
 */
public DRoute getRouteByName( String name, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_123 action = new PrivilegedAction_123( name, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteByName" );
    EventLog.logException( e2, this, "getRouteByName" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry leaves wrapper null, and null is returned.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRoute)result;
}

/**
 * Same retry rules, returning a DRouteOperation by key.
 */
public DRouteOperation getRouteOperationByKey( long key, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_124 action = new PrivilegedAction_124( key, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteOperationByKey" );
    EventLog.logException( e2, this, "getRouteOperationByKey" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry leaves wrapper null, and null is returned.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRouteOperation)result;
}

/**
 * Same retry rules, returning a DRouteOperation by name.
 */
public DRouteOperation getRouteOperationByName( String name, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_125 action = new PrivilegedAction_125( name, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteOperationByName" );
    EventLog.logException( e2, this, "getRouteOperationByName" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // A RemoteException on the retry leaves wrapper null, and null is returned.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRouteOperation)result;
}

/**
 * Same retry rules. The array result is null, not empty, when the retry hits a RemoteException.
 */
public DRouteOperation[] getRouteOperations( DFilter filter, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_126 action = new PrivilegedAction_126( filter, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteOperations" );
    EventLog.logException( e2, this, "getRouteOperations" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // The re-looked-up bean is used through the action, which reads the field at run time.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  return (DRouteOperation[])result;
}

/**
 * Same retry rules. The array result is null, not empty, when the retry hits a RemoteException.
 */
public DRouteQueue[] getRouteQueues( DFilter filter, DReadInfo info ) throws AlleviaServerException {
  if ( !loggedIn )
    throw new RuntimeException( "Not logged in" );
  Object result = null;
  PrivilegedAction_127 action = new PrivilegedAction_127( filter, info );
  EJBMethodResult wrapper = null;
  try {
    wrapper = (EJBMethodResult)callback.run( subject, action );
  } catch( Throwable e2 ) {
    if ( e2 instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e2).getMessageId()) ) {
      String msgString = ((AlleviaServerException)e2).getFormattedMessage();
      if ( msgString != null && ( msgString.contains("Password check failed for user") || msgString.contains("checkPassword failed for user") ) ) {
        throw (AlleviaServerException)e2;
      }
    }
    if ( e2 instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e2).getMessageId()) && !"0050".equals(((AlleviaServerException)e2).getMessageId()) ) 
      throw (AlleviaServerException)e2;
    EventLog.writeError( "Error executing EJB method.  Re-executing method getRouteQueues" );
    EventLog.logException( e2, this, "getRouteQueues" );
    try {
      bean = (ObjectRetrieval)initialContext.lookup( ejbLookupString );
    } catch ( NamingException ne ) {
      throw new RuntimeException( "Failed re-lookup.", ne );
    }
    try {
      // This is the only second attempt. Any exception here other than RemoteException reaches the
      // caller.
      wrapper = (EJBMethodResult)callback.run( subject, action );
    } catch ( RemoteException ignore ) {
    ignore.printStackTrace();
    }
  }
  if ( wrapper != null ) {
    result = wrapper.getResult();
    if ( wrapper.getServerException() != null )
      throw wrapper.getServerException();
  }
  // The cast succeeds on null, so a swallowed retry failure surfaces only as a null return.
  return (DRouteQueue[])result;
}
}
