package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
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
 * RMI-side proxy for ObjectRetrieval2. Each interface method is routed through a PrivilegedAction
 * so that the remote call runs as the stored Subject. The class holds the bean reference, lookup
 * string and InitialContext so that it can look up the bean again after certain failures.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

	/**
	 * This reference is reassigned during a retry, and the inner action classes read it at run
	 * time, not at construction.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public method checks this flag before making any remote call.
	 */
	private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

	/**
	 * Wraps one getReports call so that callback.run can execute it under the stored Subject. A
	 * checked AlleviaServerException is carried back inside the result rather than thrown. Any
	 * other exception is wrapped in a RuntimeException with the same message and cause.
	 */
	class PrivilegedAction_134 implements java.security.PrivilegedAction {
		DFilter filter; DReadInfo info;

		PrivilegedAction_134(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
		  DReport[] _result = null;
		  try {
		    _result = bean.getReports(filter, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}

	/**
	 * Every public method follows the same order. It first requires a prior login, then runs the
	 * action as subject through callback. On certain failures it re-looks up the EJB and tries
	 * once more, and finally unwraps the EJBMethodResult.
	 */
	public DReport [] getReports(DFilter param0, DReadInfo param1) throws AlleviaServerException {
	  // Calls made before login fail at once with an unchecked exception, so no EJB call is
	  // attempted without a subject.
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_134 _pa = new PrivilegedAction_134(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        // A server exception whose message id is 0050 and whose text reports a failed password
        // check goes straight back to the caller. Re-looking up the bean cannot fix bad
        // credentials, so these must not fall into the retry path below.
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        // Only message ids 0022 and 0050 go on to the re-lookup and retry. Any other
        // AlleviaServerException is rethrown unchanged. Any Throwable that is not a
        // AlleviaServerException, such as a RemoteException or a RuntimeException from the
        // action, also reaches the retry. The password check above must stay ahead of this test,
        // because a 0050 failure would otherwise be retried.
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getReports");
          EventLog.logException(t,this, "getReports");
          try {
              // Replacing the shared bean reference here also changes what every later call on
              // this proxy uses. The same _pa is run again, and its run() reads bean at call time,
              // so the retry uses the fresh reference.
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            // Only one retry is made. A RemoteException from the second attempt is printed and
            // swallowed, leaving _result as it was before the retry. Any other Throwable from this
            // call propagates to the caller.
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
          }
      }
      // A server-side AlleviaServerException never escapes callback.run directly. The action
      // returns it inside EJBMethodResult, and it is rethrown here. A null _result skips this
      // block, and the method returns null.
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw ((AlleviaServerException) _result.getServerException());
        }
      }
      return (DReport [])returnValue;
    }

	/**
	 * Same wrapping as PrivilegedAction_134, for a lookup by a primitive key. The key is copied
	 * into the action when it is built.
	 */
	class PrivilegedAction_135 implements java.security.PrivilegedAction {
		long key; DReadInfo info;

		PrivilegedAction_135(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
		  DRuntimeActivitySet _result = null;
		  try {
		    _result = bean.getRuntimeActivitySetByKey(key, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}

	/**
	 * Returns the set found for the key. The same login, retry and unwrapping rules as getReports
	 * apply.
	 */
	public DRuntimeActivitySet getRuntimeActivitySetByKey(long param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_135 _pa = new PrivilegedAction_135(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySetByKey");
          EventLog.logException(t,this, "getRuntimeActivitySetByKey");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw ((AlleviaServerException) _result.getServerException());
        }
      }
      return (DRuntimeActivitySet)returnValue;
    }

	/**
	 * Same wrapping as PrivilegedAction_134, for a lookup by name. The name is passed through as
	 * given, including null.
	 */
	class PrivilegedAction_136 implements java.security.PrivilegedAction {
		String name; DReadInfo info;

		PrivilegedAction_136(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
		  DRuntimeActivitySet _result = null;
		  try {
		    _result = bean.getRuntimeActivitySetByName(name, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}

	/**
	 * Returns the set found for the name. The same login, retry and unwrapping rules as getReports
	 * apply.
	 */
	public DRuntimeActivitySet getRuntimeActivitySetByName(String param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_136 _pa = new PrivilegedAction_136(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySetByName");
          EventLog.logException(t,this, "getRuntimeActivitySetByName");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw ((AlleviaServerException) _result.getServerException());
        }
      }
      return (DRuntimeActivitySet)returnValue;
    }

	/**
	 * Same wrapping as PrivilegedAction_134, for an array-returning filtered read.
	 */
	class PrivilegedAction_137 implements java.security.PrivilegedAction {
		DFilter filter; DReadInfo info;

		PrivilegedAction_137(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
		  DRuntimeActivitySet[] _result = null;
		  try {
		    _result = bean.getRuntimeActivitySets(filter, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}

	/**
	 * Returns the sets matching the filter. The same login, retry and unwrapping rules as
	 * getReports apply.
	 */
	public DRuntimeActivitySet [] getRuntimeActivitySets(DFilter param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_137 _pa = new PrivilegedAction_137(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySets");
          EventLog.logException(t,this, "getRuntimeActivitySets");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw ((AlleviaServerException) _result.getServerException());
        }
      }
      return (DRuntimeActivitySet [])returnValue;
    }

	/**
	 * Same wrapping as PrivilegedAction_134. The keys array is held by reference, so changes the
	 * caller makes before run() executes are seen by the call.
	 */
	class PrivilegedAction_138 implements java.security.PrivilegedAction {
		long[] keys; short shortArg; boolean booleanArg; DReadInfo info;

		PrivilegedAction_138(long[] keys, short shortArg, boolean booleanArg, DReadInfo info) {
			this.keys = keys;
			this.shortArg = shortArg;
			this.booleanArg = booleanArg;
			this.info = info;
		}

		public Object run() {
		  DBlobData[] _result = null;
		  try {
		    _result = bean.getSTAInstanceBlobs(keys, shortArg, booleanArg, info);
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}

	/**
	 * The arguments are forwarded in the same order to the bean. The same login, retry and
	 * unwrapping rules as getReports apply.
	 */
	public DBlobData [] getSTAInstanceBlobs(long[] param0, short param1, boolean param2, DReadInfo param3) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_138 _pa = new PrivilegedAction_138(param0, param1, param2, param3);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getSTAInstanceBlobs");
          EventLog.logException(t,this, "getSTAInstanceBlobs");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw ((AlleviaServerException) _result.getServerException());
        }
      }
      return (DBlobData [])returnValue;
    }

	/**
	 * The primitive count is boxed so that it can travel inside EJBMethodResult, which holds an
	 * Object.
	 */
	class PrivilegedAction_139 implements java.security.PrivilegedAction {
		DFilter filter; DReadInfo info;

		PrivilegedAction_139(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
		  Long _result = null;
		  try {
		    // The count is boxed here and unboxed again by getSTAInstanceCount, for example 42L
		    // becomes Long 42 and then 42L.
		    _result = new Long (bean.getSTAInstanceCount(filter, info));
		  } catch (AlleviaServerException e) {
		    e.printStackTrace();
		    return new EJBMethodResult(_result, e);
		  } catch (Exception e) {
		    e.printStackTrace();
		    throw new RuntimeException(e.getMessage(),e);
		  }
		  return new EJBMethodResult(_result);
		}
	}

	/**
	 * Returns the count as a primitive long, taken from the boxed value the action produced.
	 */
	public long getSTAInstanceCount(DFilter param0, DReadInfo param1) throws AlleviaServerException {
	  if (!loggedIn) {
	    throw new RuntimeException("Not logged in");
	  }
	  PrivilegedAction_139 _pa = new PrivilegedAction_139(param0, param1);
	  EJBMethodResult _result = null;
	  Object returnValue = null;
		try{
		  _result = (EJBMethodResult) callback.run(subject, _pa);
      } catch(Throwable t){
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
          if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
            String s = ((AlleviaServerException)t).getFormattedMessage();
            if (s != null )
              if (s.contains("Password check failed for user") ||
                  s.contains("checkPassword failed for user")){
                throw ((AlleviaServerException)t);
              }
          }
        }
        if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
      	  if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
            if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
        	  throw ((AlleviaServerException)t);
          }
        }
      	//
      	//  Try re looking up the ejb
      	//
          EventLog.writeError("Error executing EJB method.  Re-executing method getSTAInstanceCount");
          EventLog.logException(t,this, "getSTAInstanceCount");
          try {
              bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
          } catch (NamingException e1) {
              throw new RuntimeException("Failed re-lookup.", e1);
          }
          try {
            _result = (EJBMethodResult) callback.run(subject, _pa);
      	  } catch (RemoteException e2) {
            e2.printStackTrace();
          }
      }
      if (_result != null) {
        returnValue = _result.getResult();
        if (_result.getServerException() != null) {
          throw ((AlleviaServerException) _result.getServerException());
        }
      }
      // The cast expects the Long built by PrivilegedAction_139.
      return ((Long) returnValue).longValue();
    }

    /**
     * Returns the instances matching the filter. The same login, retry and unwrapping rules as
     * getReports apply.
     */
    public DSTAInstance [] getSTAInstances(DFilter param0, DReadInfo param1) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      PrivilegedAction_140 _pa = new PrivilegedAction_140(param0, param1);
      EJBMethodResult _result = null;
      Object returnValue = null;
        try{
          _result = (EJBMethodResult) callback.run(subject, _pa);
          } catch(Throwable t){
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                String s = ((AlleviaServerException)t).getFormattedMessage();
                if (s != null )
                  if (s.contains("Password check failed for user") ||
                      s.contains("checkPassword failed for user")){
                    throw ((AlleviaServerException)t);
                  }
              }
            }
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
                if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
            	  throw ((AlleviaServerException)t);
              }
            }
          	//
          	//  Try re looking up the ejb
          	//
              EventLog.writeError("Error executing EJB method.  Re-executing method getSTAInstances");
              EventLog.logException(t,this, "getSTAInstances");
              try {
                  bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
              } catch (NamingException e1) {
                  throw new RuntimeException("Failed re-lookup.", e1);
              }
              try {
                _result = (EJBMethodResult) callback.run(subject, _pa);
          	  } catch (RemoteException e2) {
                e2.printStackTrace();
              }
          }
          if (_result != null) {
            returnValue = _result.getResult();
            if (_result.getServerException() != null) {
              throw ((AlleviaServerException) _result.getServerException());
            }
          }
          return (DSTAInstance [])returnValue;
        }

    /**
     * Returns the semantic properties matching the filter. The same login, retry and unwrapping
     * rules as getReports apply.
     */
    public DSemanticProperty [] getSemanticProperties(DFilter param0, DReadInfo param1) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      PrivilegedAction_141 _pa = new PrivilegedAction_141(param0, param1);
      EJBMethodResult _result = null;
      Object returnValue = null;
        try{
          _result = (EJBMethodResult) callback.run(subject, _pa);
          } catch(Throwable t){
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                String s = ((AlleviaServerException)t).getFormattedMessage();
                if (s != null )
                  if (s.contains("Password check failed for user") ||
                      s.contains("checkPassword failed for user")){
                    throw ((AlleviaServerException)t);
                  }
              }
            }
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
            	if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
                  if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
            	    throw ((AlleviaServerException)t);
                }
              }
            	//
            	//  Try re looking up the ejb
            	//
                EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticProperties");
                EventLog.logException(t,this, "getSemanticProperties");
                try {
                    bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                } catch (NamingException e1) {
                    throw new RuntimeException("Failed re-lookup.", e1);
                }
                try {
                  _result = (EJBMethodResult) callback.run(subject, _pa);
            	  } catch (RemoteException e2) {
                  e2.printStackTrace();
                }
            }
            if (_result != null) {
              returnValue = _result.getResult();
              if (_result.getServerException() != null) {
                throw ((AlleviaServerException) _result.getServerException());
              }
            }
            return (DSemanticProperty [])returnValue;
        }

    /**
     * Returns the semantic property for the key. The same login, retry and unwrapping rules as
     * getReports apply.
     */
    public DSemanticProperty getSemanticPropertyByKey(long param0, DReadInfo param1) throws AlleviaServerException {
      if (!loggedIn) {
        throw new RuntimeException("Not logged in");
      }
      PrivilegedAction_142 _pa = new PrivilegedAction_142(param0, param1);
      EJBMethodResult _result = null;
      Object returnValue = null;
        try{
          _result = (EJBMethodResult) callback.run(subject, _pa);
          } catch(Throwable t){
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if ("0050".equals(((AlleviaServerException)t).getMessageId())) {
                String s = ((AlleviaServerException)t).getFormattedMessage();
                if (s != null )
                  if (s.contains("Password check failed for user") ||
                      s.contains("checkPassword failed for user")){
                    throw ((AlleviaServerException)t);
                  }
              }
            }
            if (t instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
              if (!"0022".equals(((AlleviaServerException)t).getMessageId())) {
                if (!"0050".equals(((AlleviaServerException)t).getMessageId()))
              	  throw ((AlleviaServerException)t);
              }
            }
          	//
          	//  Try re looking up the ejb
          	//
              EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertyByKey");
              EventLog.logException(t,this, "getSemanticPropertyByKey");
              try {
                  bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
              } catch (NamingException e1) {
                  throw new RuntimeException("Failed re-lookup.", e1);
              }
              try {
                _result = (EJBMethodResult) callback.run(subject, _pa);
          	  } catch (RemoteException e2) {
                e2.printStackTrace();
              }
          }
          if (_result != null) {
            returnValue = _result.getResult();
            if (_result.getServerException() != null) {
              throw ((AlleviaServerException) _result.getServerException());
            }
          }
          return (DSemanticProperty)returnValue;
        }

}
