package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DStateProxyMember;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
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
 * JBoss RMI proxy for the ObjectRetrieval2 service. Each call runs a privileged
 * action against the remote bean and, on a retryable failure, looks the bean up
 * again and runs the action once more.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
	private ObjectRetrieval2 bean; 
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	public ObjectRetrieval2RMIImpl(InitialContext initialContext, String clientId, ProxyFactoryCallback callback) throws Exception {
		this.initialContext = initialContext;
		// The bean is found under the JNDI prefix, then "ObjectRetrieval2Bean!", then the
		// interface's full name. With prefix "P" the name is
		// "PObjectRetrieval2Bean!com.allevia.plantops.common.services.ObjectRetrieval2". Each
		// re-lookup reuses this same string.
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex()+"ObjectRetrieval2Bean!"+ObjectRetrieval2.class.getName();
		this.bean = (ObjectRetrieval2) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		// Every service method checks this flag first. It stays true until _logout clears it.
		this.loggedIn = true;
	}
 
	public void _login(Subject subject) throws Exception {
	}

	/**
	 * After this, every service method throws "Not logged in". Nothing shown here sets the flag
	 * back to true, so a new instance is needed.
	 */
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		this.loggedIn = false;
	}

	public DStateProxyMember getActiveStateProxyMember(long timeStampInCentiSeconds, short stateProxyCode, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");

	    // The action reads the bean field only when it runs. Reassigning bean during the retry
	    // therefore makes the second run use the newly looked-up bean. The same action object,
	    // with its captured arguments, serves both attempts.
	    PrivilegedAction action = new PrivilegedAction_3(timeStampInCentiSeconds, stateProxyCode, optionalReadInfo);
		EJBMethodResult result = null; 
		DStateProxyMember toReturn = null;

		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				// A AlleviaServerException thrown by the bean call itself never reaches this
				// catch, because the action returns it inside the result. Only exceptions raised
				// around the action get here.
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					// A null message skips this check. It then goes on to the retry rules below
					// like any other 0050.
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						// A rejected password would only be rejected again, so this 0050 case is
						// rethrown without a second call.
						throw (AlleviaServerException) t;
					}
				}
			}
			
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				// Any other server message id is rethrown at once. Throwables that are not
				// AlleviaServerException pass through to the retry, including the
				// RuntimeException the action wraps other failures in.
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActiveStateProxyMember");
			EventLog.logException(t, this, "getActiveStateProxyMember");
			//recreateBeanAndRetry
			try {
				// A lookup failure ends the call as a RuntimeException, and no second attempt is
				// made.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the only retry. A RemoteException here is printed and leaves result
				// null, so the method returns null. Any other exception from this run propagates
				// to the caller.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		// A null result means the retry failed with a RemoteException. No exception is raised in
		// that case, and null is returned.
		if (result != null){
			// The value is read before the exception check. When the result carries a server
			// exception, that exception is thrown instead of returning the value.
			toReturn = (DStateProxyMember) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;  
	}

	/**
	 * This uses the same login check, password rule, retry rule and result handling as
	 * getActiveStateProxyMember.
	 */
	public DStateProxyMember[] getActiveStateProxyMembersOfStateProxy(long stateProxyKey, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_4(stateProxyKey, optionalReadInfo);
		EJBMethodResult result = null; 
		DStateProxyMember[] toReturn = null;
		try {
			// The action reads bean at run time, so the retry below uses the re-looked-up bean.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActiveStateProxyMembersOfStateProxy");
			EventLog.logException(t, this, "getActiveStateProxyMembersOfStateProxy");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException leaves result null, and null is
				// returned.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null){
			toReturn = (DStateProxyMember[]) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DAccessPrivilege getAccessPrivilegeByKey(long pKey, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_0(pKey, optionalReadInfo);
		EJBMethodResult result = null; 
		DAccessPrivilege toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}		
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivilegeByKey");
			EventLog.logException(t, this, "getAccessPrivilegeByKey");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException leaves result null, and null is
				// returned.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null){
			toReturn = (DAccessPrivilege) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;	
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DAccessPrivilege getAccessPrivilegeByName(String priv_name, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_1(priv_name, optionalReadInfo);
		EJBMethodResult result = null; 
		DAccessPrivilege toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}	
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivilegeByName");
			EventLog.logException(t, this, "getAccessPrivilegeByName");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException leaves result null, and null is
				// returned.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null){
			toReturn = (DAccessPrivilege) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;	
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember. A null
	 * filter and null read info are passed to the bean unchanged.
	 */
	public com.allevia.plantops.common.dataobjects.DAccessPrivilege[] getAccessPrivileges(DFilter optionalFilter, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_2(optionalFilter, optionalReadInfo);
		EJBMethodResult result = null; 
		DAccessPrivilege[] toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getAccessPrivileges");
			EventLog.logException(t, this, "getAccessPrivileges");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException leaves result null, and null is
				// returned.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null){
			toReturn = (DAccessPrivilege[]) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}

/**
 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
 */
public com.allevia.plantops.common.dataobjects.DActivitySet getActivitySetByKey(long actSetKey, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_5(actSetKey, optionalReadInfo);
		EJBMethodResult result = null; 
		DActivitySet toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySetByKey");
			EventLog.logException(t, this, "getActivitySetByKey");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException leaves result null, and null is
				// returned.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null){
			toReturn = (DActivitySet) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}

	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DActivitySet getActivitySetByName(String actSetName, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_6(actSetName, optionalReadInfo);
		EJBMethodResult result = null; 
		DActivitySet toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySetByName");
			EventLog.logException(t, this, "getActivitySetByName");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException leaves result null, and null is
				// returned.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null){
			toReturn = (DActivitySet) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;
	}


	/**
	 * This uses the same call, retry and result pattern as getActiveStateProxyMember.
	 */
	public com.allevia.plantops.common.dataobjects.DActivitySet[] getActivitySets(DFilter optionalFilter, DReadInfo optionalReadInfo) throws com.allevia.plantops.common.exceptions.AlleviaServerException 
	{
		if (loggedIn == false)
			throw new RuntimeException("Not logged in");
		PrivilegedAction action = new PrivilegedAction_7(optionalFilter, optionalReadInfo);
		EJBMethodResult result = null; 
		DActivitySet[] toReturn = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// password failures are rethrown without a retry
			if (t instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)t).getMessageId()))
				{
					String message = ((AlleviaServerException)t).getFormattedMessage();
					
					if (message != null && (
						message.contains("Password check failed for user") || 
						message.contains("checkPassword failed for user")))
					{
						throw (AlleviaServerException) t;
					}
				}
			}		
			// only server errors 0022 and 0050 are retried
			if (t instanceof AlleviaServerException){
				if (!("0022".equals(((AlleviaServerException)t).getMessageId())|| 
						"0050".equals(((AlleviaServerException)t).getMessageId())))
					throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method getActivitySets");
			EventLog.logException(t, this, "getActivitySets");
			//recreateBeanAndRetry
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}
			try {
				// This is the single retry. A RemoteException leaves result null, and null is
				// returned.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}
		if (result != null){
			toReturn = (DActivitySet[]) result.getResult(); 
			if (result.getServerException() != null){
				throw result.getServerException(); 
			}
		}
		return toReturn;

	}
	/**
	 * This action holds the arguments for one getActiveStateProxyMember call. It is an inner
	 * class, so it reaches the outer bean field as it stands when run() executes, not when the
	 * action was built.
	 */
	class PrivilegedAction_3 implements PrivilegedAction
	{
		long timeStampInCentiSeconds;
		short stateProxyCode;
		DReadInfo optionalReadInfo;

		PrivilegedAction_3(long timeStampInCentiSeconds,
				short stateProxyCode, DReadInfo optionalReadInfo) 
		{
			this.timeStampInCentiSeconds = timeStampInCentiSeconds;
			this.stateProxyCode = stateProxyCode;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DStateProxyMember spm = null;
			try
			{
				// The bean is read here on each run, which is what lets a re-lookup take effect on
				// the retry.
				spm = bean.getActiveStateProxyMember(timeStampInCentiSeconds, stateProxyCode, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// Server exceptions are returned rather than thrown, so the caller rethrows them
				// after the call and they are never retried. The value in the result is always
				// null here.
				return new EJBMethodResult(spm, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				// Any other failure is wrapped unchecked, and the caller's catch treats it as
				// retryable.
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(spm);
		}         
	}

	/**
	 * This is the argument holder for getActiveStateProxyMembersOfStateProxy. It has the same
	 * run-time bean read and the same exception split as PrivilegedAction_3.
	 */
	class PrivilegedAction_4 implements PrivilegedAction
	{
		long stateProxyKey;
		DReadInfo optionalReadInfo;
		PrivilegedAction_4(long stateProxyKey, DReadInfo optionalReadInfo) 
		{
			this.stateProxyKey = stateProxyKey;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DStateProxyMember[] spm = null;
			try
			{
				spm = bean.getActiveStateProxyMembersOfStateProxy(stateProxyKey, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(spm, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(spm);
		}         
	}

	/**
	 * This is the argument holder for getAccessPrivilegeByKey. It has the same run-time bean read
	 * and the same exception split as PrivilegedAction_3.
	 */
	class PrivilegedAction_0 implements PrivilegedAction
	{
		long pKey;
		DReadInfo optionalReadInfo;
		PrivilegedAction_0(long pKey, DReadInfo optionalReadInfo) 
		{
			this.pKey = pKey;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DAccessPrivilege priv = null;
			try
			{
				priv = bean.getAccessPrivilegeByKey(pKey, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(priv, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(priv);
		}         
	}

	/**
	 * This is the argument holder for getAccessPrivilegeByName. The name is passed to the bean as
	 * given, including null.
	 */
	class PrivilegedAction_1 implements PrivilegedAction
	{
		String priv_name;
		DReadInfo optionalReadInfo;
		PrivilegedAction_1(String priv_name, DReadInfo optionalReadInfo) 
		{
			this.priv_name = priv_name;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DAccessPrivilege priv = null;
			try
			{
				priv = bean.getAccessPrivilegeByName(priv_name, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(priv, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(priv);
		}         
	}

	/**
	 * This is the argument holder for getAccessPrivileges. Both arguments may be null and are
	 * passed to the bean unchanged.
	 */
	class PrivilegedAction_2 implements PrivilegedAction
	{
		DFilter optionalFilter;
		DReadInfo optionalReadInfo;
		PrivilegedAction_2(DFilter optionalFilter, DReadInfo optionalReadInfo) 
		{
			this.optionalFilter = optionalFilter;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DAccessPrivilege[] privs = null;
			try
			{
				privs = bean.getAccessPrivileges(optionalFilter, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(privs, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(privs);
		}         
	}

	/**
	 * This is the argument holder for getActivitySetByKey. It has the same run-time bean read and
	 * the same exception split as PrivilegedAction_3.
	 */
	class PrivilegedAction_5 implements PrivilegedAction
	{
		long actSetKey;
		DReadInfo optionalReadInfo;
		PrivilegedAction_5(long actSetKey, DReadInfo optionalReadInfo) 
		{
			this.actSetKey = actSetKey;
			this.optionalReadInfo = optionalReadInfo;
		}

		public Object run()
		{
			DActivitySet actSet = null;
			try
			{
				actSet = bean.getActivitySetByKey(actSetKey, optionalReadInfo);
			} catch (AlleviaServerException dEx)
			{
				dEx.printStackTrace();
				// The server exception is carried in the result and rethrown by the caller without
				// a retry.
				return new EJBMethodResult(actSet, dEx);
			} catch (Exception ex)
			{
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return new EJBMethodResult(actSet);
		}         
	}

}
