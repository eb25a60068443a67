package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DProductionQueue;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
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
 * RMI-side implementation of ObjectRetrieval that runs each call on the looked-up EJB
 * as the logged-in subject, re-looking up the EJB and retrying once on failure.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl,ObjectRetrieval {


	private ProxyFactoryCallback callback;

	/**
	 * This field is replaced on every re-lookup. Calls running at the same time on this object
	 * share it, and a new value is visible to later actions.
	 */
	private ObjectRetrieval bean;
	
	/**
	 * Every public method checks this flag first. While it is false, each of them throws before
	 * touching the bean.
	 */
	private boolean loggedIn = false;

	private Subject subject;

	private String ejbLookupString;

	private InitialContext initialContext;



	/**
	 * Wraps one bean call so it can run under the subject through callback.run. Reading the bean
	 * field inside run(), not at construction, means a retry with this same action object reaches
	 * whatever bean was looked up last.
	 */
	class PrivilegedAction_115 implements PrivilegedAction {
		long key=0;
		DReadInfo info=null;

		PrivilegedAction_115(long key, DReadInfo info) {
			this.key=key;
			this.info=info;
		}
		public Object run() {
			DResourceCondition retObj = null;
			try {
				retObj = bean.getResourceConditionByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			// A null bean result is wrapped as is, so the public method returns null for it.
			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_114 implements PrivilegedAction {
		DFilter filter=null;
		DReadInfo info=null;

		PrivilegedAction_114(DFilter filter, DReadInfo info) {
			this.filter=filter;
			this.info=info;
		}
		public Object run() {
			DProductionQueue[] retObj = null;
			try {
				retObj = bean.getProductionQueues(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_113 implements PrivilegedAction {
		String name=null;
		DReadInfo info=null;

		PrivilegedAction_113(String name, DReadInfo info) {
			this.name=name;
			this.info=info;
		}
		public Object run() {
			DProductionQueue retObj = null;
			try {
				retObj = bean.getProductionQueueByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_112 implements PrivilegedAction {
		long key=0;
		DReadInfo info=null;

		PrivilegedAction_112(long key, DReadInfo info) {
			this.key=key;
			this.info=info;
		}
		public Object run() {
			DProductionQueue retObj = null;
			try {
				retObj = bean.getProductionQueueByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_111 implements PrivilegedAction {
		DFilter filter=null;
		DReadInfo info=null;

		PrivilegedAction_111(DFilter filter, DReadInfo info) {
			this.filter=filter;
			this.info=info;
		}
		public Object run() {
			DProductionLine[] retObj = null;
			try {
				retObj = bean.getProductionLines(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	class PrivilegedAction_110 implements PrivilegedAction {
		String name=null;
		DReadInfo info=null;

		PrivilegedAction_110(String name, DReadInfo info) {
			this.name=name;
			this.info=info;
		}
		public Object run() {
			DProductionLine retObj = null;
			try {
				retObj = bean.getProductionLineByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(retObj,e);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(retObj);
		}

	}
	/**
	 * Rule shared by every public method: fail fast when not logged in, make one attempt, and on
	 * some failures re-look up the bean and make exactly one more attempt. Server exceptions
	 * carried in the result are rethrown to the caller unchanged.
	 */
	public DProductionLine getProductionLineByName(String name, DReadInfo info) throws AlleviaServerException{
		// This check runs before any lookup or call. It throws an unchecked exception, not a
		// AlleviaServerException, so callers that catch only the declared exception will not see
		// it.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_110 action = new PrivilegedAction_110(name, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			// Only what callback.run itself throws lands in the catch below. Server exceptions
			// from the bean arrive inside mResult instead.
			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// This test must stay ahead of the generic filter below. That filter lets message
				// id "0050" through to the retry, so a credential failure would otherwise be
				// retried instead of rethrown.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				// Only these two message texts count as a credential failure. A "0050" exception
				// with a null message or any other text falls through to the re-lookup and retry.
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				// Every AlleviaServerException except ids "0022" and "0050" goes straight to the
				// caller without a retry.
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionLineByName");
			// Logging happens before the re-lookup, so the first failure is recorded even when the
			// lookup or the second call fails too.
			EventLog.logException(t, this, "getProductionLineByName");
			try {
				// This replaces the shared bean field for every later call on this object, not
				// only for this one.
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed lookup ends the method here. There is no second attempt, and the caller
				// gets an unchecked exception rather than the declared one.
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				// This reuses the same action, which reads the new bean. There is at most one
				// retry, with no further filtering of its failure.
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A RemoteException on the retry is only printed. mResult then stays null and the
				// method returns null without throwing. Any other failure on the retry propagates
				// to the caller.
				e1.printStackTrace();
			}
		}
		
		// mResult is null only when the retry failed with a RemoteException.
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				// A server exception carried in the result takes precedence over the result, which
				// is discarded.
				throw mResult.getServerException();
			}
		}
		// The cast is safe for null. It holds as long as the action for this method returns a
		// result of the matching type.
		return (DProductionLine)retObj;
	}


	/**
	 * Same flow as getProductionLineByName, calling getProductionLines. A null array comes back
	 * when the retry fails with a RemoteException.
	 */
	public DProductionLine[] getProductionLines(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_111 action = new PrivilegedAction_111(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionLines");
			EventLog.logException(t, this, "getProductionLines");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionLine[])retObj;
	}


	/**
	 * Same flow as getProductionLineByName, calling getProductionQueueByKey.
	 */
	public DProductionQueue getProductionQueueByKey(long key, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_112 action = new PrivilegedAction_112(key, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueueByKey");
			EventLog.logException(t, this, "getProductionQueueByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionQueue)retObj;
	}


	/**
	 * Same flow as getProductionLineByName, calling getProductionQueueByName.
	 */
	public DProductionQueue getProductionQueueByName(String name, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_113 action = new PrivilegedAction_113(name, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueueByName");
			EventLog.logException(t, this, "getProductionQueueByName");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionQueue)retObj;
	}


	/**
	 * Same flow as getProductionLineByName, calling getProductionQueues.
	 */
	public DProductionQueue[] getProductionQueues(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_114 action = new PrivilegedAction_114(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getProductionQueues");
			EventLog.logException(t, this, "getProductionQueues");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DProductionQueue[])retObj;
	}


	/**
	 * Same flow as getProductionLineByName, calling getResourceConditionByKey.
	 */
	public DResourceCondition getResourceConditionByKey(long key, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_115 action = new PrivilegedAction_115(key, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditionByKey");
			EventLog.logException(t, this, "getResourceConditionByKey");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceCondition)retObj;
	}


	/**
	 * Same flow as getProductionLineByName, using the action built here for the by-name resource
	 * condition lookup.
	 */
	public DResourceCondition getResourceConditionByName(String name, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_116 action = new PrivilegedAction_116(name, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditionByName");
			EventLog.logException(t, this, "getResourceConditionByName");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceCondition)retObj;
	}


	/**
	 * Same flow as getProductionLineByName, using the action built here for the filtered resource
	 * condition lookup.
	 */
	public DResourceCondition[] getResourceConditions(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_117 action = new PrivilegedAction_117(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceConditions");
			EventLog.logException(t, this, "getResourceConditions");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceCondition[])retObj;
	}


	/**
	 * Same flow as getProductionLineByName, using the action built here for the resource object
	 * history lookup.
	 */
	public DResourceObjectHistory[] getResourceObjectHistories(DFilter filter, DReadInfo info) throws AlleviaServerException{
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_118 action = new PrivilegedAction_118(filter, info);

		Object retObj = null;

		EJBMethodResult mResult = null;
		try {

			mResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			
			//ISOLATE specific errors for checking if the user credentials have timed out
			//If the credentials have timed out re-throw the exception
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				// Credential failures are rethrown before the generic filter so they are never
				// retried.
				String dsStr =  ((AlleviaServerException)t).getFormattedMessage();
				
				if (dsStr != null && (dsStr.contains("Password check failed for user")  || dsStr.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			
			//If you have a AlleviaServerException but the error message id does not indicate
			//the EJB needs to be re-looked up rethrow the exception
			if (t instanceof AlleviaServerException &&
					!"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId()))
			{
				throw (AlleviaServerException)t;
			}

			//Any other error cause the EJB to be re-looked up and the call re-executed
			EventLog.writeError("Error executing EJB method.  Re-executing method getResourceObjectHistories");
			EventLog.logException(t, this, "getResourceObjectHistories");
			try {
				bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}

			try {
				mResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				// A swallowed RemoteException leaves mResult null, so the method returns null.
				e1.printStackTrace();
			}
		}
		
		if (mResult != null) {
			retObj=mResult.getResult();
			
			//rethrow server exception
			if (mResult.getServerException() != null) {
				throw mResult.getServerException();
			}
		}
		return (DResourceObjectHistory[])retObj;
	}


}
