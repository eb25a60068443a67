package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DBoxContents;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DXRefResults;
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
 * Client-side proxy for the ObjectRetrieval service. Each call runs the bean method through the
 * callback as the stored Subject, and on some failures it looks the bean up again and retries
 * once.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

	/**
	 * Every service method checks this flag first and throws a RuntimeException while it is false.
	 */
	private boolean loggedIn = false;
	private ObjectRetrieval bean;
	private Subject subject;
	private ProxyFactoryCallback callback;
	private String ejbLookupString;
	private InitialContext initialContext;
	

	/**
	 * Carries the arguments of getContentsByType so the call can run as a PrivilegedAction under
	 * the stored Subject.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {

		long key;
		boolean flagOne;
		boolean flagTwo;
		boolean flagThree;
		DReadInfo info;

		PrivilegedAction_45(long key, boolean flagOne, boolean flagTwo,
				boolean flagThree, DReadInfo info) {
			this.key = key;
			this.flagOne = flagOne;
			this.flagTwo = flagTwo;
			this.flagThree = flagThree;
			this.info = info;
		}

		@Override
		public Object run() {
			// run() never lets a AlleviaServerException escape. It wraps the exception in the
			// EJBMethodResult so the outer method can rethrow it as a checked exception. Any other
			// exception is wrapped in a RuntimeException, which reaches the retry logic in the
			// calling method as a Throwable.
			DBoxContents result = null;
			try {
				result = bean.getContentsByType(key, flagOne, flagTwo,
						flagThree, info);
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
	 * Carries the arguments of getCrossReferences for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
		
		short type;
		long key;
		DReadInfo info;

		PrivilegedAction_46(short type, long key, DReadInfo info) {
			this.type = type;
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DXRefResults result = null;
			try {
				result = bean.getCrossReferences(type, key, info);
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
	 * Carries the arguments of getCurrentPart for a privileged run. Server exceptions are wrapped
	 * in the result instead of being thrown.
	 */
	class PrivilegedAction_47 implements PrivilegedAction {
		
		String name;
		DReadInfo info;

		PrivilegedAction_47(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DPart result = null;
			try {
				result = bean.getCurrentPart(name, info);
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
	 * Carries the arguments of getDCSDefinitionByKey for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {
		
		long key;
		DReadInfo info;

		PrivilegedAction_48(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DDCSDefinition result = null;
			try {
				result = bean.getDCSDefinitionByKey(key, info);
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
	 * Carries the arguments of getDCSDefinitionByName for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_49 implements PrivilegedAction {
		
		String name;
		DReadInfo info;

		PrivilegedAction_49(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DDCSDefinition result = null;
			try {
				result = bean.getDCSDefinitionByName(name, info);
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
	 * Carries the arguments of getDCSDefinitions for a privileged run. Server exceptions are
	 * wrapped in the result instead of being thrown.
	 */
	class PrivilegedAction_50 implements PrivilegedAction {
		
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_50(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DDCSDefinition[] result = null;
			try {
				result = bean.getDCSDefinitions(filter, info);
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
	 * Returns the box contents from the bean, with one retry after a re-lookup for retryable
	 * failures. It may return null when no result was obtained.
	 */
	@Override
	public DBoxContents getContentsByType(long key, boolean flagOne,
			boolean flagTwo, boolean flagThree, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The action is built once, so the first attempt and the retry send the same arguments.
		PrivilegedAction_45 action_ = new PrivilegedAction_45(
				key, flagOne, flagTwo , flagThree,info);

		EJBMethodResult result = null;
		DBoxContents typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				// A "0050" failure whose message reports a failed password check is rethrown at
				// once instead of retried, so a credential failure is not re-sent on a fresh
				// lookup.
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			// Any server exception other than "0022" or "0050" goes straight back to the caller.
			// Those two ids, and every non-server Throwable, fall through to one re-lookup and a
			// single retry.
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getContentsByType");
				EventLog.logException(e, this, "getContentsByType");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					// If the re-lookup fails, the method gives up without a retry and the naming
					// error becomes the cause.
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					// The retry reuses the same action object. Its run() reads the bean field when
					// it executes, so it calls the bean that was just looked up. A RemoteException
					// here is only printed, which leaves result as it was before the retry.
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		// A null result means the call produced nothing usable, and the method then returns null.
		// A server exception carried inside the result is thrown even when a value came back with
		// it.
		if (result != null) {
			typedResult = (DBoxContents) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DBoxContents) typedResult;
	}
	
	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to getCrossReferences.
	 */
	@Override
	public DXRefResults getCrossReferences(short type, long key, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_46 action_ = new PrivilegedAction_46(
				type, key, info);

		EJBMethodResult result = null;
		DXRefResults typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			// Non-retryable server exceptions pass through unchanged. The rest lead to a re-lookup
			// and one retry.
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getCrossReferences");
				EventLog.logException(e, this, "getCrossReferences");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		if (result != null) {
			typedResult = (DXRefResults) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DXRefResults) typedResult;
	}

	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to getCurrentPart.
	 */
	@Override
	public DPart getCurrentPart(String name, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_47 action_ = new PrivilegedAction_47(
				name, info);

		EJBMethodResult result = null;
		DPart typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getCurrentPart");
				EventLog.logException(e, this, "getCurrentPart");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		if (result != null) {
			typedResult = (DPart) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DPart) typedResult;
	}

	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to getDCSDefinitionByKey.
	 */
	@Override
	public DDCSDefinition getDCSDefinitionByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_48 action_ = new PrivilegedAction_48(
				key, info);

		EJBMethodResult result = null;
		DDCSDefinition typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSDefinitionByKey");
				EventLog.logException(e, this, "getDCSDefinitionByKey");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		if (result != null) {
			typedResult = (DDCSDefinition) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DDCSDefinition) typedResult;
	}

	/**
	 * Same call, retry and unwrap sequence as getContentsByType, applied to
	 * getDCSDefinitionByName.
	 */
	@Override
	public DDCSDefinition getDCSDefinitionByName(String name, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_49 action_ = new PrivilegedAction_49(
				name, info);

		EJBMethodResult result = null;
		DDCSDefinition typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSDefinitionByName");
				EventLog.logException(e, this, "getDCSDefinitionByName");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		if (result != null) {
			typedResult = (DDCSDefinition) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DDCSDefinition) typedResult;
	}

	/**
	 * Same call, retry and unwrap sequence as getContentsByType. It returns an array, which may be
	 * null when no result was obtained.
	 */
	@Override
	public DDCSDefinition[] getDCSDefinitions(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		PrivilegedAction_50 action_ = new PrivilegedAction_50(
				filter, info);

		EJBMethodResult result = null;
		DDCSDefinition[] typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSDefinitions");
				EventLog.logException(e, this, "getDCSDefinitions");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		if (result != null) {
			typedResult = (DDCSDefinition[]) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DDCSDefinition[]) typedResult;
	}

	/**
	 * See javadoc in ObjectRetrieval.java for more information about this
	 * method
	 * 
	 * @throws AlleviaServerException
	 */
	@Override
	public DBlobData[] getDCSInstanceBlobs(long[] keys, short type,
			boolean flag, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The keys array is passed by reference into the action, so the retry sees the same array
		// object.
		PrivilegedAction_51 action_ = new PrivilegedAction_51(
				keys, type, flag, info);

		EJBMethodResult result = null;
		DBlobData[] typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			// Only ids other than "0022" and "0050" are thrown here. The password-failure form of
			// "0050" was already thrown above.
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSInstanceBlobs");
				EventLog.logException(e, this, "getDCSInstanceBlobs");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		if (result != null) {
			typedResult = (DBlobData[]) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DBlobData[]) typedResult;
	}

	/**
	 * See javadoc in ObjectRetrieval.java for more information about this
	 * method
	 * 
	 * @throws AlleviaServerException
	 */
	@Override
	public long getDCSInstanceCount(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// The count travels as a Long inside EJBMethodResult and is unboxed on return.
		PrivilegedAction_52 action_ = new PrivilegedAction_52(
				filter, info);

		EJBMethodResult result = null;
		Long typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
							&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				// Both attempts are logged under this method's name before the re-lookup, so a
				// retry always leaves an error entry.
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSInstanceCount");
				EventLog.logException(e, this, "getDCSInstanceCount");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		if (result != null) {
			typedResult = (Long) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		// This unboxes the count, so it relies on typedResult having been set from a non-null
		// result holding a Long.
		return typedResult.longValue();
	}

	/**
	 * See javadoc in ObjectRetrieval.java for more information about this
	 * method
	 * 
	 * @throws AlleviaServerException
	 */
	@Override
	public DDCSInstance[] getDCSInstances(DFilter filter, DReadInfo info)
			throws AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

		// Same call, retry and unwrap sequence as getContentsByType, applied to getDCSInstances.
		PrivilegedAction_53 action_ = new PrivilegedAction_53(
				filter, info);

		EJBMethodResult result = null;
		DDCSInstance[] typedResult = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action_);
		} catch (Throwable e) {
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException) e).getMessageId())){
					String msg = ((AlleviaServerException) e).getFormattedMessage();
					if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) ){
						throw (AlleviaServerException)e;
					}
				}
			}
			if (e instanceof AlleviaServerException
					&& (!"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())))
				throw (AlleviaServerException) e;
			else {
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getDCSInstances");
				EventLog.logException(e, this, "getDCSInstances");
				try {
					// try relookup
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action_);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}	
		}

		// The cast to the array type must match what the bean returned. A mismatch raises
		// ClassCastException before the server exception is checked.
		if (result != null) {
			typedResult = (DDCSInstance[]) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}

		return (DDCSInstance[]) typedResult;
	}
}
