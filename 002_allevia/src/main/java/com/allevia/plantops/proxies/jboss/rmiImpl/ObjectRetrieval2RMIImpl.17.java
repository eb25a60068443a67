package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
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
 * Client-side proxy for the ObjectRetrieval2 EJB. Each public method runs the bean call as the
 * stored subject through the ProxyFactoryCallback. Selected failures get one retry after the bean
 * is looked up again from initialContext with ejbLookupString. None of the methods works until
 * loggedIn is true.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2{
	private ObjectRetrieval2 bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Every public method checks this flag first and throws an unchecked "Not logged in" exception
     * while it is false.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;
    
    /**
     * Calls bean.getSemanticPropertyByName inside callback.run with the proxy's subject. A
     * AlleviaServerException is returned inside the EJBMethodResult together with the null
     * result rather than thrown, so the caller can rethrow it with its checked type. Any other
     * exception is wrapped in a RuntimeException, which the caller's catch treats as retryable.
     */
    class PrivilegedAction_143 implements PrivilegedAction{
 	   String name;
 	   DReadInfo info;
 	   PrivilegedAction_143(String name, DReadInfo info){
 		   this.name = name;
 		   this.info = info;
 	   }

 	   @Override
 	   public Object run() {
 		   DSemanticProperty res = null;
 		   try {
 				res = bean.getSemanticPropertyByName(this.name, this.info);
 			} catch (AlleviaServerException e1) {
 				e1.printStackTrace();
 				return new EJBMethodResult(res, e1);
 			} catch (Exception e1) {
 				e1.printStackTrace();
 				throw new RuntimeException(e1.getMessage(), e1);
 			}
 		   return new EJBMethodResult(res);
 	   }
    }
    
    /**
     * Same pattern as PrivilegedAction_143, for getSemanticPropertySets with a filter. A server
     * error is carried in the result, and anything else becomes a RuntimeException.
     */
    class PrivilegedAction_146 implements PrivilegedAction{
  	   DFilter filter;
  	   DReadInfo info;
  	   PrivilegedAction_146(DFilter filter, DReadInfo info){
  		   this.filter = filter;
  		   this.info = info;
  	   }
  	   @Override
  	   public Object run() {
  		   DSemanticPropertySet[] res = null;
  		   try {
  				res = bean.getSemanticPropertySets(this.filter, this.info);
  			} catch (AlleviaServerException e1) {
  				e1.printStackTrace();
  				return new EJBMethodResult(res, e1);
  			} catch (Exception e1) {
  				e1.printStackTrace();
  				throw new RuntimeException(e1.getMessage(), e1);
  			}
  		   return new EJBMethodResult(res);
  	   }
     }
    
    /**
     * Same pattern as PrivilegedAction_143, for getSemanticPropertySetByName.
     */
    class PrivilegedAction_145 implements PrivilegedAction{
  	   String name;
  	   DReadInfo info;
  	   PrivilegedAction_145(String name, DReadInfo info){
  		   this.name = name;
  		   this.info = info;
  	   }
  	   @Override
  	   public Object run() {
  		   DSemanticPropertySet res = null;
  		   try {
  				res = bean.getSemanticPropertySetByName(this.name, this.info);
  			} catch (AlleviaServerException e1) {
  				e1.printStackTrace();
  				return new EJBMethodResult(res, e1);
  			} catch (Exception e1) {
  				e1.printStackTrace();
  				throw new RuntimeException(e1.getMessage(), e1);
  			}
  		   return new EJBMethodResult(res);
  	   }
     }
    
    /**
     * Same pattern as PrivilegedAction_143, for getSemanticPropertySetByKey. The key is a
     * primitive long, so it cannot be null.
     */
    class PrivilegedAction_144 implements PrivilegedAction{
  	   long key;
  	   DReadInfo info;
  	   PrivilegedAction_144(long key, DReadInfo info){
  		   this.key = key;
  		   this.info = info;
  	   }
  	   @Override
  	   public Object run() {
  		   DSemanticPropertySet res = null;
  		   try {
  				res = bean.getSemanticPropertySetByKey(this.key, this.info);
  			} catch (AlleviaServerException e1) {
  				e1.printStackTrace();
  				return new EJBMethodResult(res, e1);
  			} catch (Exception e1) {
  				e1.printStackTrace();
  				throw new RuntimeException(e1.getMessage(), e1);
  			}
  		   return new EJBMethodResult(res);
  	   }
     }
    
    @Override
    public DSemanticProperty getSemanticPropertyByName(String name, DReadInfo info) throws AlleviaServerException {
    	// The login guard throws a RuntimeException, not a AlleviaServerException, so callers
    	// that catch only the declared exception will not see it.
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_143 action = new PrivilegedAction_143(name, info);
    	EJBMethodResult retVal = null;
    	Object res = null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		// A "0050" server error is normally retried below, but when its formatted message
    		// reports a failed password check it is rethrown at once, so a rejected login never
    		// triggers a re-lookup and a second call with the same subject.
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			// Retry applies to any Throwable that is not a AlleviaServerException, and to server
			// errors with message id "0022" or "0050". Every other AlleviaServerException is
			// passed to the caller unchanged. The password check above has to come first, because
			// "0050" also matches this condition.
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertyByName");
				EventLog.logException(e, this, "getSemanticPropertyByName");
				// Look the EJB up again and retry the call once.
				try {
					// Replacing the bean field also changes the target for every later call on
					// this proxy. The action classes read the bean field of the enclosing instance
					// when they run, so the same action object can be passed again and reaches the
					// new bean.
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					// A failed lookup ends the call with an unchecked exception. The original
					// error is not rethrown and is only left in the event log written above.
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					// This second attempt uses the same subject and action and is not wrapped in a
					// retry of its own. A RemoteException here is printed and not rethrown, so
					// retVal keeps its earlier value, which is null when the first attempt threw.
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	// Server-side AlleviaServerExceptions do not reach the catch block as thrown exceptions.
    	// The action catches them and returns them inside the EJBMethodResult, and they are
    	// rethrown here after the result has been read. If retVal is null, the method returns
    	// null.
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticProperty)res;
    }
    
    @Override
    public DSemanticPropertySet getSemanticPropertySetByKey(long key, DReadInfo info) throws AlleviaServerException {
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_144 action = new PrivilegedAction_144(key, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertySetByKey");
				EventLog.logException(e, this, "getSemanticPropertySetByKey");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticPropertySet)res;
    }
    
    @Override
    public DSemanticPropertySet getSemanticPropertySetByName(String name, DReadInfo info) throws AlleviaServerException {
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_145 action = new PrivilegedAction_145(name, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertySetByName");
				EventLog.logException(e, this, "getSemanticPropertySetByName");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticPropertySet)res;
    }
    
    @Override
    public DSemanticPropertySet[] getSemanticPropertySets(DFilter filter, DReadInfo info) throws AlleviaServerException {
    	if(!loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_146 action = new PrivilegedAction_146(filter, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSemanticPropertySets");
				EventLog.logException(e, this, "getSemanticPropertySets");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSemanticPropertySet[])res;
    }
    
    
    /**
     * Same pattern as PrivilegedAction_143, for getShiftByKey.
     */
    class PrivilegedAction_147 implements PrivilegedAction{
 	   long key;
 	   DReadInfo info;
 	   PrivilegedAction_147(long key, DReadInfo info){
 		   this.key = key;
 		   this.info = info;
 	   }
 	   @Override
 	   public Object run() {
 		   DShift res = null;
 		   try {
 				res = bean.getShiftByKey(this.key, this.info);
 			} catch (AlleviaServerException e1) {
 				e1.printStackTrace();
 				return new EJBMethodResult(res, e1);
 			} catch (Exception e1) {
 				e1.printStackTrace();
 				throw new RuntimeException(e1.getMessage(), e1);
 			}
 		   return new EJBMethodResult(res);
 	   }
    }
    
    /**
     * Same pattern as PrivilegedAction_143, for getShiftByName.
     */
    class PrivilegedAction_148 implements PrivilegedAction{
    	   String name;
    	   DReadInfo info;
    	   PrivilegedAction_148(String name, DReadInfo info){
    		   this.name = name;
    		   this.info = info;
    	   }
    	   @Override
    	   public Object run() {
    		   DShift res = null;
    		   try {
    				res = bean.getShiftByName(this.name, this.info);
    			} catch (AlleviaServerException e1) {
    				e1.printStackTrace();
    				return new EJBMethodResult(res, e1);
    			} catch (Exception e1) {
    				e1.printStackTrace();
    				throw new RuntimeException(e1.getMessage(), e1);
    			}
    		   return new EJBMethodResult(res);
    	   }
       }
    
    @Override
    public DShift getShiftByKey(long key, DReadInfo info)
			throws AlleviaServerException {
    	if(!loggedIn)
    		throw new RuntimeException("Not logged in");
    	
    	PrivilegedAction_147 action = new PrivilegedAction_147(key, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getShiftByKey");
				EventLog.logException(e, this, "getShiftByKey");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DShift)res;
	}

	@Override
	public DShift getShiftByName(String name, DReadInfo info)
			throws AlleviaServerException {
		
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction_148 action = new PrivilegedAction_148(name, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getShiftByName");
				EventLog.logException(e, this, "getShiftByName");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DShift)res;
	}

	@Override
	public DShift[] getShifts(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	// The result must be an EJBMethodResult holding a DShift[]. Anything else fails at one of
    	// the casts with a ClassCastException.
    	PrivilegedAction action = new PrivilegedAction_149(filter, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getShifts");
				EventLog.logException(e, this, "getShifts");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DShift[])res;
	}

	@Override
	public DSite getSiteByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction action = new PrivilegedAction_150(key, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSiteByKey");
				EventLog.logException(e, this, "getSiteByKey");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSite)res;
	}

	@Override
	public DSite getSiteByName(String name, DReadInfo info)
			throws AlleviaServerException {
		if(!this.loggedIn){
    		throw new RuntimeException("Not logged in");
    	}
    	
    	PrivilegedAction action = new PrivilegedAction_151(name, info);
    	EJBMethodResult retVal = null;
    	Object res= null;
    	try {
    		retVal = (EJBMethodResult)this.callback.run(this.subject, action);
    	} catch (Throwable e) {
    		if(e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
    			String message = ((AlleviaServerException)e).getFormattedMessage();
    			if(message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
    				throw (AlleviaServerException)e;
    			}
    		}
			if(!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method getSiteByName");
				EventLog.logException(e, this, "getSiteByName");
				// Look the EJB up again and retry the call once.
				try {
					this.bean = (ObjectRetrieval2)this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					retVal = (EJBMethodResult)this.callback.run(this.subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}else {
				throw (AlleviaServerException)e;
			}
		}
    	if(retVal != null) {
    		res = retVal.getResult();
    		if(retVal.getServerException() != null) {
    			throw retVal.getServerException();
    		}
    	}
    	return (DSite)res;
	}

}
