package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/*
 * Remote unit-handling operations. Each call runs through the privileged
 * callback and is retried once, after a fresh bean lookup, when the EJB
 * call fails with a recoverable error.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl,UnitHandling {
	
	/**
	 * Reassigned when a retry re-runs the lookup, so all methods share the latest lookup result.
	 */
	private UnitHandling bean;
	private Subject subject; 
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Starts false. Every operation checks this first and refuses to run until it is true.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;


	/**
	 * Scraps a unit through the callback, with the single retry on a recoverable error. Returns
	 * null if both attempts fail without an exception.
	 */
	@Override
	public DUnit scrap(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		// Fails before any remote work, with an unchecked exception instead of a server exception.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		
		// Built once so the retry sends exactly the same arguments.
		PrivilegedAction_54 action = new PrivilegedAction_54(unitID, comment, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				// The formatted message can be null, and then the "0050" error is retried. Both
				// wordings are matched, so either text stops the retry.
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Only server exceptions with id "0022" or "0050" go on to the retry. Any other server
			// exception is rethrown unchanged. A Throwable that is not a AlleviaServerException
			// always falls through to the retry.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			// Logged before the re-lookup, so the first failure is recorded even when the lookup
			// fails.
			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "scrap");
			EventLog.logException(e,this,"scrap");
        	try {
				// Replaces the shared bean field for this instance before the second attempt, so
				// later calls on any method use the new lookup too.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		// A failed lookup ends the call with an unchecked exception. The original EJB
        		// error is then only in the event log.
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				// The same action object is run again with the same arguments, so the operation
				// may be attempted twice. Only one retry is made.
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is printed and not rethrown. The result stays
				// null, so the method returns null.
				e1.printStackTrace();
			}			
		}
		
		// The result is null only when both attempts failed without throwing. A server exception
		// carried inside the result is thrown here, after the returned value has been read.
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// The result object is cast to the return type of this operation, so it must hold a DUnit
		// or null.
		return ((DUnit)rv);		
	}

	/**
	 * Ships a unit, using the same login check, password-failure rule and single retry as scrap.
	 */
	@Override
	public DUnit ship(long unitID, String shipComment, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_55 action = new PrivilegedAction_55(unitID, shipComment, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			// Any server exception other than "0022" or "0050" is rethrown without a retry.
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "ship");
			EventLog.logException(e,this,"ship");
        	try {
				// Refreshes the shared bean field before the second attempt.
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is swallowed, and null is returned.
				e1.printStackTrace();
			}			
		}
		
		// A server exception wrapped in the result is thrown rather than returned.
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Starts a route at a named step. It follows the same retry and exception rules as scrap.
	 */
	@Override
	public DUnit startAtRouteStep(long routeID, String startStepName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_56 action = new PrivilegedAction_56(routeID, startStepName, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtRouteStep");
			EventLog.logException(e,this,"startAtRouteStep");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Starts at a route step by route, step and unit names, with the same retry rules.
	 */
	@Override
	public DUnit startAtRouteStepAndGetUnit(String routeName, String stepName, String unitName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_57 action = new PrivilegedAction_57(routeName, stepName, unitName, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtRouteStepAndGetUnit");
			EventLog.logException(e,this,"startAtRouteStepAndGetUnit");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Starts at a step on a resource by ids. The requeue count is passed through unchanged.
	 */
	@Override
	public DUnit startAtStepAtResource(long routeID, long dStepID, long resourceID, long engrSeqID, short requeueCount, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_58 action = new PrivilegedAction_58(routeID, dStepID, resourceID, engrSeqID, requeueCount, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtStepAtResource");
			EventLog.logException(e,this,"startAtStepAtResource");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Same as startAtStepAtResource, but the route and step are given by name. The argument order
	 * differs: the resource id comes before the engineering sequence id and the step id.
	 */
	@Override
	public DUnit startAtStepAtResourceAndGetUnit(String routeName, String stepName, long resourceID,
			 long engrSeqID, long dStepID,
			 short requeueCount, boolean inTransit, DTimestamp etime,
			 String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		// The arguments are passed in the order of this method's signature, not the order used by
		// startAtStepAtResource.
		PrivilegedAction_59 action = new PrivilegedAction_59(routeName, stepName, resourceID, engrSeqID, dStepID,
			requeueCount, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtStepAtResourceAndGetUnit");
			EventLog.logException(e,this,"startAtStepAtResourceAndGetUnit");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Starts at a step on a named work center, with the same retry rules.
	 */
	@Override
	public DUnit startAtStepAtWorkCenter(long routeID, String dStepName, String workCenterName, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_60 action = new PrivilegedAction_60(routeID, dStepName, workCenterName, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startAtStepAtWorkCenter");
			EventLog.logException(e,this,"startAtStepAtWorkCenter");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Starts a named route for a unit, with the same retry rules.
	 */
	@Override
	public DUnit startRoute(long unitID, String newRoute, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_61 action = new PrivilegedAction_61(unitID, newRoute, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startRoute");
			EventLog.logException(e,this,"startRoute");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Starts a route chosen by key instead of by name, with the same retry rules.
	 */
	@Override
	public DUnit startRouteWithRouteKey(long unitID, long routeKey, boolean inTransit, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_62 action = new PrivilegedAction_62(unitID, routeKey, inTransit, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "startRouteWithRouteKey");
			EventLog.logException(e,this,"startRouteWithRouteKey");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Substitutes one unit with a successor. It is the only operation here that returns an array.
	 */
	@Override
	public DUnit[] substitute(long unitID, long successorID, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_63 action = new PrivilegedAction_63(unitID, successorID, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "substitute");
			EventLog.logException(e,this,"substitute");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null, not an empty
				// array.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		// The result must hold a DUnit array or null. A single DUnit would fail this cast.
		return ((DUnit[])rv);		
	}

	/**
	 * Reverses a close on a unit, with the same retry rules. A retry sends the undo a second time.
	 */
	@Override
	public DUnit undoClose(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_64 action = new PrivilegedAction_64(unitID, comment, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "undoClose");
			EventLog.logException(e,this,"undoClose");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

	/**
	 * Reverses a destructive sample on a unit, with the same retry rules.
	 */
	@Override
	public DUnit undoDestructiveSample(long unitID, String comment, DTimestamp etime, String trNote, short trRev, DTrxInfo trxInfo) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_65 action = new PrivilegedAction_65(unitID, comment, etime, trNote, trRev, trxInfo);
		EJBMethodResult result = null;
		Object rv = null;
		
		try {
			result = (EJBMethodResult)callback.run(subject, action);
		} catch (Throwable e) {
			// A failed password check must not be retried; rethrow it directly.
			if ((e instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e).getMessageId()))) {
				String detailMsg = ((AlleviaServerException)e).getFormattedMessage();
				if ((detailMsg != null) && (detailMsg.contains("Password check failed for user") || detailMsg.contains("checkPassword failed for user"))) {
					//XXX  throw the bad password exception right now.  
					throw (AlleviaServerException)e;
				}
			}
			if (e instanceof AlleviaServerException){
				if ("0022".equals(((AlleviaServerException)e).getMessageId())
					||  "0050".equals(((AlleviaServerException)e).getMessageId())) {
					//pass through and retry.
				} else {
					throw (AlleviaServerException)e;
				}
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method "
				+ "undoDestructiveSample");
			EventLog.logException(e,this,"undoDestructiveSample");
        	try {
				bean = (UnitHandling)initialContext.lookup(ejbLookupString);            	
        	} catch (NamingException ne) {
        		throw new RuntimeException("Failed re-lookup.",ne);
        	}
    		try {
				result = (EJBMethodResult)callback.run(subject, action);
			} catch (RemoteException e1) {
				// When the retry throws a RemoteException, the method returns null.
				e1.printStackTrace();
			}			
		}
		
		if (result != null) {
			rv = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return ((DUnit)rv);		
	}

}
