/*
 * Forwards each ActivitySetHandling call to a remote bean found through JNDI. Each service method
 * packs its arguments into an inner PrivilegedAction and passes it, with the stored subject, to
 * the ProxyFactoryCallback. It then unpacks the EJBMethodResult that comes back, returning the
 * value or throwing the carried AlleviaServerException. The actions read the shared bean field
 * when they run, so after a retryable failure the method looks the bean up again and runs the same
 * action once more. After _logout clears the bean and the logged-in flag, every service method
 * fails at its first check.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ActivitySetHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Implements the proxy lifecycle interface and the service interface together, so a caller can use
 * it in place of the bean. All nine service methods follow the same sequence: call, classify the
 * error, look up again, retry once. They differ only in the action type, the arguments and the
 * result cast.
 */
public class ActivitySetHandlingRMIImpl implements IServiceRMIImpl, ActivitySetHandling {

	/**
	 * The lookup runs here, so a NamingException or any other failure leaves the constructor and
	 * no proxy is returned. The proxy counts as logged in as soon as construction succeeds.
	 */
	public ActivitySetHandlingRMIImpl(InitialContext initialContext, String serverJNDIName, ProxyFactoryCallback callback) throws Exception {	
		this.initialContext = initialContext;
		// Builds the name from the factory's context prefix, then the bean name, then the fully
		// qualified interface name after '!'. It is stored so the retry path can repeat exactly
		// the same lookup.
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+"ActivitySetHandlingBean!"+ActivitySetHandling.class.getName();
		bean = (ActivitySetHandling) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		loggedIn=true;
	}

	/**
	 * Does nothing: it neither stores the given subject nor touches loggedIn, which the
	 * constructor has already set.
	 */
	@Override
	public void _login(Subject subject) throws Exception {}

	/**
	 * Clearing bean would leave a later action with no target, but the loggedIn check at the top
	 * of each service method stops calls before any action is built. Because _login does not set
	 * loggedIn back to true, service calls keep failing after this.
	 */
	@Override
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		loggedIn = false;
	}

	/**
	 * Sets the pattern for every service method below. It builds the action, runs it through the
	 * callback and, on a thrown error, either rethrows or retries once before unwrapping the
	 * EJBMethodResult. It returns null when the callback yields no result object.
	 */
	@Override
	public DKeySet  getActivatedStepKeysByRuntimeActivitySetKey(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3)	throws AlleviaServerException {
		// This fails fast with an unchecked exception rather than a AlleviaServerException, so
		// callers catching only the declared exception will not see it.
		if (!loggedIn) throw new RuntimeException("Not logged in");
		// The same action instance is reused for the retry. It holds only the arguments and reads
		// bean only when run, so the re-lookup below changes which bean it calls.
		ActivatedStepKeysAction myAction = new ActivatedStepKeysAction(arg0, arg1, arg2, arg3);
		EJBMethodResult result = null;
		DKeySet returnValue = null;
		try {
			// The cast expects the callback to hand back the object produced by the action's run,
			// which for every action here is an EJBMethodResult.
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			// Password failures are never retried. Id 0050 whose formatted text contains either
			// password-check phrase is rethrown here, before the test below would let 0050 through
			// to the retry. For example, 0050 with 'checkPassword failed for user' is thrown at
			// once, while 0050 with any other text goes on to the retry.
			if (t instanceof AlleviaServerException) {
				// The literal comes first in equals, so a null message id fails the match instead
				// of throwing.
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					// A 0050 exception with no formatted message skips the phrase check and is
					// treated as retryable.
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			// Any other AlleviaServerException is rethrown unchanged unless its message id is
			// 0022 or 0050. Those two ids, plus every non-AlleviaServerException throwable, fall
			// through to the single retry.
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			// The first failure is logged, both as a note and with its stack trace, before the
			// retry, so it stays on record even when the retry succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivatedStepKeysByRuntimeActivitySetKey");
			EventLog.logException(t, this, "getActivatedStepKeysByRuntimeActivitySetKey");
			try {
				// Replaces the cached reference with a fresh lookup under the constructor's name,
				// so the retried action calls the new reference rather than the one whose call
				// just failed.
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed re-lookup ends the call with an unchecked exception; the first
				// throwable appears only in the log, not in this cause chain.
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				// This is the only retry; there is no loop. Only a RemoteException from this
				// attempt is caught, and it ends the call with an unchecked exception. Any
				// other throwable from this attempt propagates to the caller.
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				// The wrapped cause is the retry's own RemoteException; as with the re-lookup
				// failure, the first error survives only in the EventLog entries above.
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		// Reached after a first call or a retry that returned normally. If the callback returned
		// null, the method returns null.
		if (result != null) {
			// The value is read before the exception check; when an action wrapped a server
			// exception its value slot was still null, so nothing is lost by throwing.
			returnValue = (DKeySet) result.getResult();
			if (result.getServerException() != null) {
				// A AlleviaServerException raised by the bean normally comes back inside
				// EJBMethodResult rather than as a thrown exception. The actions below wrap it
				// that way, and it is rethrown here.
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow as the activated-keys method, calling the bean's deactivated-keys method through
	 * DeactivatedStepKeysAction and casting the result to DKeySet.
	 */
	@Override
	public DKeySet  getDeactivatedStepKeysByRuntimeActivitySetKey(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		DeactivatedStepKeysAction myAction = new DeactivatedStepKeysAction(arg0, arg1, arg2, arg3);
		EJBMethodResult result = null;
		DKeySet returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getDeactivatedStepKeysByRuntimeActivitySetKey");
			EventLog.logException(t, this, "getDeactivatedStepKeysByRuntimeActivitySetKey");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (DKeySet) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow, returning a single DRuntimeActivitySet produced by RuntimeActivitySetAction.
	 */
	@Override
	public DRuntimeActivitySet  getRuntimeActivitySet(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		RuntimeActivitySetAction myAction = new RuntimeActivitySetAction(arg0, arg1, arg2, arg3);
		EJBMethodResult result = null;
		DRuntimeActivitySet returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySet");
			EventLog.logException(t, this, "getRuntimeActivitySet");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (DRuntimeActivitySet) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow, returning a single DRuntimeActivitySetStep produced by
	 * RuntimeActivitySetStepAction.
	 */
	@Override
	public DRuntimeActivitySetStep  getRuntimeActivitySetStep(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		RuntimeActivitySetStepAction myAction = new RuntimeActivitySetStepAction(arg0, arg1, arg2, arg3);
		EJBMethodResult result = null;
		DRuntimeActivitySetStep returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getRuntimeActivitySetStep");
			EventLog.logException(t, this, "getRuntimeActivitySetStep");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (DRuntimeActivitySetStep) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow with five arguments, a set and one step among them; the bean's answer is cast to
	 * DLongArray.
	 */
	@Override
	public DLongArray  persistRuntimeActivitySetStarted(DRuntimeActivitySet arg0, DRuntimeActivitySetStep arg1, DTimestamp arg2, String arg3, DTrxInfo arg4) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PersistStartedAction myAction = new PersistStartedAction(arg0, arg1, arg2, arg3, arg4);
		EJBMethodResult result = null;
		DLongArray returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method persistRuntimeActivitySetStarted");
			EventLog.logException(t, this, "persistRuntimeActivitySetStarted");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (DLongArray) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow; the action keeps both step arrays as given, without copying, and hands them to
	 * the bean in the same order.
	 */
	@Override
	public DKeySet  persistTransitionExecuted(DRuntimeActivitySet arg0, DRuntimeActivitySetStep[] arg1, DRuntimeActivitySetStep[] arg2, DTimestamp arg3, String arg4, DTrxInfo arg5) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PersistExecutedAction myAction = new PersistExecutedAction(arg0, arg1, arg2, arg3, arg4, arg5);
		EJBMethodResult result = null;
		DKeySet returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method persistTransitionExecuted");
			EventLog.logException(t, this, "persistTransitionExecuted");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (DKeySet) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow with one step array, returning the DKeySet from the bean's prepared-transition
	 * method.
	 */
	@Override
	public DKeySet  persistTransitionPrepared(DRuntimeActivitySet arg0, DRuntimeActivitySetStep[] arg1, DTimestamp arg2, String arg3, DTrxInfo arg4) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		PersistPreparedAction myAction = new PersistPreparedAction(arg0, arg1, arg2, arg3, arg4);
		EJBMethodResult result = null;
		DKeySet returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method persistTransitionPrepared");
			EventLog.logException(t, this, "persistTransitionPrepared");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (DKeySet) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow, but the bean's primitive long comes back boxed as a Long inside the
	 * EJBMethodResult and is unboxed by the return statement.
	 */
	@Override
	public long  saveRuntimeActivitySet(DRuntimeActivitySet arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		SaveActivitySetAction myAction = new SaveActivitySetAction(arg0, arg1, arg2, arg3);
		EJBMethodResult result = null;
		Long returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRuntimeActivitySet");
			EventLog.logException(t, this, "saveRuntimeActivitySet");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (Long) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Same flow as saveRuntimeActivitySet, for a single step; the boxed Long from
	 * SaveActivitySetStepAction is unboxed on return.
	 */
	@Override
	public long  saveRuntimeActivitySetStep(DRuntimeActivitySetStep arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) throws AlleviaServerException {
		if (!loggedIn) throw new RuntimeException("Not logged in");
		SaveActivitySetStepAction myAction = new SaveActivitySetStepAction(arg0, arg1, arg2, arg3);
		EJBMethodResult result = null;
		Long returnValue = null;
		try {
			result = (EJBMethodResult) callback.run(subject, myAction);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException) {
				if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
					String errorMessage = ((AlleviaServerException) t).getFormattedMessage();
					if (errorMessage != null) {
						if (errorMessage.contains("Password check failed for user") || errorMessage.contains("checkPassword failed for user")) {
							throw (AlleviaServerException) t;
						}
					}
				}
			}
			if (t instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) t).getMessageId())||"0050".equals(((AlleviaServerException) t).getMessageId()))) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveRuntimeActivitySetStep");
			EventLog.logException(t, this, "saveRuntimeActivitySetStep");
			try {
				bean = (ActivitySetHandling) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, myAction);
			} catch (RemoteException e1) {
				throw new RuntimeException("Failed retry.",e1);
			}
		}
		if (result != null) {
			returnValue = (Long) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return returnValue;
	}

	/**
	 * Captures one call's arguments so the callback can run the bean call later. As an inner class
	 * it reaches the enclosing proxy's bean field at the moment run executes, not at construction.
	 */
	class ActivatedStepKeysAction implements PrivilegedAction {
		ActivatedStepKeysAction(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
			this.activitySetKey = arg0;
			this.timestamp = arg1;
			this.description = arg2;
			this.info = arg3;
		}
		@Override
		public Object run() {
			DKeySet returnValue = null;
			try {
				returnValue = bean.getActivatedStepKeysByRuntimeActivitySetKey(activitySetKey, timestamp, description, info);
			} catch (AlleviaServerException e) {
				// Printed to standard error here, in addition to being returned in the result.
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		long activitySetKey;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Same shape as ActivatedStepKeysAction, calling the deactivated-keys method instead.
	 */
	class DeactivatedStepKeysAction implements PrivilegedAction {
		DeactivatedStepKeysAction(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
			this.activitySetKey = arg0;
			this.timestamp = arg1;
			this.description = arg2;
			this.info = arg3;
		}
		@Override
		public Object run() {
			DKeySet returnValue = null;
			try {
				returnValue = bean.getDeactivatedStepKeysByRuntimeActivitySetKey(activitySetKey, timestamp, description, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		long activitySetKey;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Same shape as the key-set actions, but the bean returns a DRuntimeActivitySet for the given
	 * key.
	 */
	class RuntimeActivitySetAction implements PrivilegedAction {
		RuntimeActivitySetAction(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
			this.activitySetKey = arg0;
			this.timestamp = arg1;
			this.description = arg2;
			this.info = arg3;
		}
		@Override
		public Object run() {
			DRuntimeActivitySet returnValue = null;
			try {
				returnValue = bean.getRuntimeActivitySet(activitySetKey, timestamp, description, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		long activitySetKey;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Same shape, fetching a single DRuntimeActivitySetStep for the given key.
	 */
	class RuntimeActivitySetStepAction implements PrivilegedAction {
		RuntimeActivitySetStepAction(long arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
			this.activitySetKey = arg0;
			this.timestamp = arg1;
			this.description = arg2;
			this.info = arg3;
		}
		@Override
		public Object run() {
			DRuntimeActivitySetStep returnValue = null;
			try {
				returnValue = bean.getRuntimeActivitySetStep(activitySetKey, timestamp, description, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		long activitySetKey;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Holds one set and one step plus the common timestamp, string and transaction info; error
	 * handling matches the other actions.
	 */
	class PersistStartedAction implements PrivilegedAction {
		PersistStartedAction(DRuntimeActivitySet arg0, DRuntimeActivitySetStep arg1, DTimestamp arg2, String arg3, DTrxInfo arg4) {
			this.set = arg0;
			this.step = arg1;
			this.timestamp = arg2;
			this.description = arg3;
			this.info = arg4;
		}
		@Override
		public Object run() {
			DLongArray returnValue = null;
			try {
				returnValue = bean.persistRuntimeActivitySetStarted(set, step, timestamp, description, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		DRuntimeActivitySet set;
		DRuntimeActivitySetStep step;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Holds two step arrays, passed to the bean in constructor order as steps then otherSteps.
	 */
	class PersistExecutedAction implements PrivilegedAction {
		PersistExecutedAction(DRuntimeActivitySet arg0, DRuntimeActivitySetStep[] arg1, DRuntimeActivitySetStep[] arg2, DTimestamp arg3, String arg4, DTrxInfo arg5) {
			this.set = arg0;
			this.steps = arg1;
			this.otherSteps = arg2;
			this.timestamp = arg3;
			this.description = arg4;
			this.info = arg5;
		}
		@Override
		public Object run() {
			DKeySet returnValue = null;
			try {
				returnValue = bean.persistTransitionExecuted(set, steps, otherSteps, timestamp, description, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		DRuntimeActivitySet set;
		DRuntimeActivitySetStep[] steps;
		DRuntimeActivitySetStep[] otherSteps;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Holds one step array; otherwise identical to PersistExecutedAction.
	 */
	class PersistPreparedAction implements PrivilegedAction {
		PersistPreparedAction(DRuntimeActivitySet arg0, DRuntimeActivitySetStep[] arg1, DTimestamp arg2, String arg3, DTrxInfo arg4) {
			this.set = arg0;
			this.steps = arg1;
			this.timestamp = arg2;
			this.description = arg3;
			this.info = arg4;
		}
		@Override
		public Object run() {
			DKeySet returnValue = null;
			try {
				returnValue = bean.persistTransitionPrepared(set, steps, timestamp, description, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		DRuntimeActivitySet set;
		DRuntimeActivitySetStep[] steps;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Boxes the bean's primitive long so it can travel inside EJBMethodResult as an object.
	 */
	class SaveActivitySetAction implements PrivilegedAction {
		SaveActivitySetAction(DRuntimeActivitySet arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
			this.set = arg0;
			this.timestamp = arg1;
			this.description = arg2;
			this.info = arg3;
		}
		@Override
		public Object run() {
			Long returnValue = null;
			try {
				// If the bean throws, returnValue is still null, so the wrapped result carries a
				// null value with the exception.
				returnValue = new Long(bean.saveRuntimeActivitySet(set, timestamp, description, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		DRuntimeActivitySet set;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Same as SaveActivitySetAction, but saves a single step.
	 */
	class SaveActivitySetStepAction implements PrivilegedAction {
		SaveActivitySetStepAction(DRuntimeActivitySetStep arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
			this.step = arg0;
			this.timestamp = arg1;
			this.description = arg2;
			this.info = arg3;
		}
		@Override
		public Object run() {
			Long returnValue = null;
			try {
				returnValue = new Long(bean.saveRuntimeActivitySetStep(step, timestamp, description, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(returnValue, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);	
			}			
			return new EJBMethodResult(returnValue);
		}
		DRuntimeActivitySetStep step;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
	}

	/**
	 * Current remote reference. The constructor sets it, each retry's re-lookup replaces it,
	 * _logout clears it, and every action reads it when it runs.
	 */
	private ActivitySetHandling bean;
	/**
	 * Passed to callback.run on every attempt, first and retry; _logout sets it to null.
	 */
	private Subject subject;
	/**
	 * Computed once in the constructor and reused unchanged by every re-lookup.
	 */
	private String ejbLookupString;
	/**
	 * Kept after construction only for the re-lookups on the retry path.
	 */
	private InitialContext initialContext;
	/**
	 * Checked first by every service method; true from successful construction until _logout.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each action, both on the first attempt and on the retry.
	 */
	private ProxyFactoryCallback callback;
}
