package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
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
 * A client-side AccessControl that forwards each checkout to a looked-up bean, runs it as the
 * stored Subject and repeats a failed call once after looking the bean up again.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {

	/**
	 * Read at call time by the inner actions, not captured when they are built, so a retry after a
	 * re-lookup reaches the new bean.
	 */
	private AccessControl bean;
	private Subject subject;
	/**
	 * The JNDI name used to look the bean up again before a retry. It must stay valid for the
	 * whole life of the proxy.
	 */
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every public checkout method checks this flag first and fails with an unchecked exception
	 * while it is false.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	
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
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException) e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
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
	        	}
        	} else {
        		throw (AlleviaServerException)e;
        	}
        }
        if (result != null) {
            value = result.getResult();
            if(result.getServerException() != null) {
            	throw (AlleviaServerException) result.getServerException();
            }
        }

        return (DTestDefinition)value;
	}

}
