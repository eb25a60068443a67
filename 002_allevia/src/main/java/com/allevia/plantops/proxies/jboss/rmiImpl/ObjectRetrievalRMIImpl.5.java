package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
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

/**
 * Client-side proxy for the ObjectRetrieval service. Each public method runs one bean call as the
 * stored subject through the callback. If the first attempt fails, it may look up the bean again
 * and retry exactly once.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

    /**
     * Shared by every method and replaced on re-lookup. After one method re-looks it up, all later
     * calls use the new reference.
     */
    private ObjectRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Runs getCheckoutRouteByKey as the privileged action. It is a non-static inner class, so it
     * reads the outer bean field when run() executes, not when the action is built. That is why
     * the retry after a re-lookup reaches the new bean.
     */
    class PrivilegedAction_38 implements PrivilegedAction {
		PrivilegedAction_38(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DRoute route = null;
			try {
				route = bean.getCheckoutRouteByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				// The server exception is returned inside the result instead of thrown, so it
				// crosses callback.run intact. The caller rethrows it after unwrapping.
				return new EJBMethodResult(route, e);
			} catch(Exception e) {
				e.printStackTrace();
				// Any other exception is wrapped unchecked, keeping its message and cause. The
				// caller's Throwable handler then sees it and treats it as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(route);
    	}
	} //PrivilegedAction_38 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutRouteOperationByKey.
     */
    class PrivilegedAction_39 implements PrivilegedAction {
		PrivilegedAction_39(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DRouteOperation op = null;
			try {
				op = bean.getCheckoutRouteOperationByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(op, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(op);
    	}
	} //PrivilegedAction_39 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutTestDefinitionByKey.
     */
    class PrivilegedAction_40 implements PrivilegedAction {
		PrivilegedAction_40(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DTestDefinition testDef = null;
			try {
				testDef = bean.getCheckoutTestDefinitionByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(testDef, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(testDef);
    	}
	} //PrivilegedAction_40 class

    /**
     * Same pattern as PrivilegedAction_38, for getChildLocations. The key stored here is the
     * parent location slot key.
     */
    class PrivilegedAction_41 implements PrivilegedAction {
		PrivilegedAction_41(long locationSlotKey, DReadInfo info) {
			this.key = locationSlotKey;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DLocation[] locations = null;
			try {
				locations = bean.getChildLocations(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(locations, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(locations);
    	}
	} //PrivilegedAction_41 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutResourceRouteByKey.
     */
    class PrivilegedAction_37 implements PrivilegedAction {
		PrivilegedAction_37(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DResourceRoute resRoute = null;
			try {
				resRoute = bean.getCheckoutResourceRouteByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resRoute, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(resRoute);
    	}
	} //PrivilegedAction_37 class

    /**
     * Same pattern as PrivilegedAction_38, for getCheckoutResourceConditionByKey.
     */
    class PrivilegedAction_36 implements PrivilegedAction {
		PrivilegedAction_36(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}
		long key;
		DReadInfo info;

		@Override
		public Object run() {
			DResourceCondition resCond = null;
			try {
				resCond = bean.getCheckoutResourceConditionByKey(key, info);
			} catch(AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resCond, e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(resCond);
    	}
	} //PrivilegedAction_36 class

    /**
     * Gets the route for an item that is checked out.
     * @param ck Checked out object key.
     * @return The route for the item that is checked out.
     * @throws AlleviaServerException
     */
    @Override
    public DRoute getCheckoutRouteByKey(long ck, DReadInfo info)
    throws AlleviaServerException {
        // Calls are refused before login with an unchecked exception, so no bean call is
        // attempted.
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The same action instance is reused for the retry, so the retry sends identical
        // arguments.
        PrivilegedAction_38 runnable = new PrivilegedAction_38(ck, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			// The callback executes the action under the stored subject. Server exceptions
			// normally arrive wrapped in the result, not thrown here.
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	// A failed password check is not retried
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		// A null formatted message skips the password text check. The exception then falls
        		// through to the rules below.
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	// Retry rule: a server exception with any message id other than 0022 or 0050 is
        	// rethrown unchanged. Message ids 0022 and 0050 (0050 without password text), and
        	// every non-server Throwable, lead to one re-lookup and one retry. For example, the
        	// RuntimeException thrown by the action is retried once.
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutRouteByKey");
            	EventLog.logException(t, this, "getCheckoutRouteByKey");
            	// Re-lookup
            	try {
            		// The re-lookup uses the same initial context and lookup string as the
            		// original binding.
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		// If the re-lookup fails, the call aborts with this exception, and the first
            		// failure is reported only through the event log.
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					// Only one retry is made. A Throwable other than RemoteException thrown here
					// propagates to the caller.
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A null result yields a null return with no exception. A server exception carried in the
		// result is rethrown, even when a value is also present.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		// The cast matches what PrivilegedAction_38 stores, so a mismatch could only come from the
		// callback.
		return (DRoute) retObj;
	}

	/**
	 * Gets the route operation for an item that is checked out.
	 * @param ck Checked out object key.
	 * @return The route operation for the item that is checked out.
	 * @throws AlleviaServerException
	 */
	@Override
	public DRouteOperation getCheckoutRouteOperationByKey(long ck, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling below follows the same rules as getCheckoutRouteByKey. A password
        // check failure under id 0050 is rethrown without a retry.
        PrivilegedAction_39 runnable = new PrivilegedAction_39(ck, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	// Only message id 0050 carrying one of the two password texts is excluded from the
        	// retry.
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	// Message ids 0022 and other 0050 failures, and all non-server Throwables, are retried
        	// once after a re-lookup.
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutRouteOperationByKey");
            	EventLog.logException(t, this, "getCheckoutRouteOperationByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// Exceptions the bean reported come back in the result and are rethrown here. A null
		// result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DRouteOperation) retObj;
	}

    /**
     * Gets the test definition for an item that is checked out.
     * @param ck Checked out object key.
     * @return The test definition for the item that is checked out.
     * @throws AlleviaServerException
     */
    @Override
    public DTestDefinition getCheckoutTestDefinitionByKey(long ck, DReadInfo info)
    throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling follows the same rules as getCheckoutRouteByKey: one re-lookup and
        // retry, except for password failures and other server ids.
        PrivilegedAction_40 runnable = new PrivilegedAction_40(ck, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutTestDefinitionByKey");
            	EventLog.logException(t, this, "getCheckoutTestDefinitionByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DTestDefinition) retObj;
	}

    /**
 * Retrieves Child Location based on Parent Location (SlotGroup)
 * @param fk key of parent location (SlotGroup)
 * @param info dto to specify retrieval
 * @return object containing possible child locations
 * @throws AlleviaServerException exception
 */
	@Override
	public DLocation[] getChildLocations(long fk, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The fk argument is the parent location key. The error handling follows the same rules as
        // getCheckoutRouteByKey.
        PrivilegedAction_41 runnable = new PrivilegedAction_41(fk, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	// The retry covers message ids 0022 and 0050 (without password text) and non-server
        	// Throwables. Every other server exception is rethrown as-is.
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getChildLocations");
            	EventLog.logException(t, this, "getChildLocations");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A carried server exception takes precedence over any location array in the result.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLocation[]) retObj;
	}

	/**
	 * Gets the resource route for an item that is checked out.
	 * @param fk Checked out object key.
	 * @return The resource route for an item that is checked out.
	 * @throws AlleviaServerException
	 */
	@Override
	public DResourceRoute getCheckoutResourceRouteByKey(long fk, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling follows the same rules as getCheckoutRouteByKey.
        PrivilegedAction_37 runnable = new PrivilegedAction_37(fk, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutResourceRouteByKey");
            	EventLog.logException(t, this, "getCheckoutResourceRouteByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DResourceRoute) retObj;
	}

    /**
	 * Gets the resource condition for an item that is checked out.
	 * @param fk Checked out object key.
	 * @return The resource condition for an item that is checked out.
	 * @throws AlleviaServerException
	 */
	@Override
	public DResourceCondition getCheckoutResourceConditionByKey(long fk, DReadInfo info)
	throws AlleviaServerException {
	    if(!loggedIn) throw new RuntimeException("Not logged in");
        // The error handling follows the same rules as getCheckoutRouteByKey.
        PrivilegedAction_36 runnable = new PrivilegedAction_36(fk, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutResourceConditionByKey");
            	EventLog.logException(t, this, "getCheckoutResourceConditionByKey");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DResourceCondition) retObj;
	}

	/**
	 * Retrieves consumed parts matching the filter. The error handling and retry follow the same
	 * rules as getCheckoutRouteByKey.
	 */
	@Override
	public DConsumedPart[] getConsumedParts(DFilter filter, DReadInfo info)
	throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The action captures the filter and info, and the retry reuses the same instance.
        PrivilegedAction_42 runnable = new PrivilegedAction_42(filter, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String s = ((AlleviaServerException)t).getFormattedMessage();
        		if (s != null &&
        			(s.contains("Password check failed for user") ||
        					s.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getConsumedParts");
            	EventLog.logException(t, this, "getConsumedParts");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DConsumedPart[]) retObj;
	}

	/**
	 * Retrieves step history for the given key and string argument. The error handling and retry
	 * follow the same rules as getCheckoutRouteByKey.
	 */
	@Override
	public DTrackedObjectStepHistory[] getContainerBoxHistory(long key, String s, DReadInfo info)
	throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        // The string argument is passed through unchanged to the action with the key and info.
        PrivilegedAction_43 runnable = new PrivilegedAction_43(key, s, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String msg = ((AlleviaServerException)t).getFormattedMessage();
        		if (msg != null &&
        			(msg.contains("Password check failed for user") ||
        					msg.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getContainerBoxHistory");
            	EventLog.logException(t, this, "getContainerBoxHistory");
            	// Re-lookup
            	try {
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DTrackedObjectStepHistory[]) retObj;
	}

	/**
	 * Retrieves boxes for the given key and string argument. The error handling and retry follow
	 * the same rules as getCheckoutRouteByKey.
	 */
	@Override
	public DBox[] getContainerBoxes(long key, String s, DReadInfo info)
	throws AlleviaServerException {
        if(!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_44 runnable = new PrivilegedAction_44(key, s, info);
		EJBMethodResult result = null;
		Object retObj = null;
		try {
			result = (EJBMethodResult)callback.run(subject, runnable);
        } catch(Throwable t) {
        	if (t instanceof AlleviaServerException
        			&& "0050".equals(((AlleviaServerException)t).getMessageId())) {
        		String msg = ((AlleviaServerException)t).getFormattedMessage();
        		if (msg != null &&
        			(msg.contains("Password check failed for user") ||
        					msg.contains("checkPassword failed for user"))) {
        			throw (AlleviaServerException) t;
        		}
        	}
        	if(t instanceof AlleviaServerException
        			&& !"0022".equals(((AlleviaServerException)t).getMessageId())
        			&& !"0050".equals(((AlleviaServerException)t).getMessageId())) {
            	throw (AlleviaServerException) t;
        	} else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getContainerBoxes");
            	EventLog.logException(t, this, "getContainerBoxes");
            	// Re-lookup
            	try {
            		// Replacing the shared bean here also changes the bean used by concurrent and
            		// later calls of every method.
            		bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
            	} catch (NamingException ex) {
            		throw new RuntimeException("Failed re-lookup.", ex);
            	}
            	// Re-do
                try { 
					result = (EJBMethodResult)callback.run(subject, runnable);
				} catch (RemoteException ex) {
					ex.printStackTrace();
				}
			}
		}
		// A carried server exception is rethrown. A null result returns null.
		if (result != null) {
			retObj = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DBox[]) retObj;
	}

}
