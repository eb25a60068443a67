package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the ObjectStorage2 bean. Every call runs through the ProxyFactoryCallback
 * with the current subject. After a retryable failure it looks the bean up once more and repeats
 * the call a single time.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2{
	private ObjectStorage2 bean;
	private javax.security.auth.Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;
	/**
	 * Each PrivilegedAction_N wraps exactly one bean method together with its arguments. The
	 * callback can then run that method under the given Subject. The number in the name only pairs
	 * an action with its public method: 0 is removeAccessPrivilege, 1 is removeActivitySet, 2 is
	 * removeAddOn, 3 is removeApplication and 4 is removeArea.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		PrivilegedAction_4(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info){
			this.key = key;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}
		long key;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		java.lang.String name;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;
		/**
		 * A AlleviaServerException from the bean is returned inside the EJBMethodResult instead
		 * of being thrown. The calling method rethrows it after the callback returns. Any other
		 * exception is wrapped in a RuntimeException, which the caller's retry path treats as
		 * retryable.
		 */
		public Object run() {
			Object value = null;
			try {
				bean.removeArea(key,timestamp,name,info);
			} catch (com.allevia.plantops.common.exceptions.AlleviaServerException ex){
				ex.printStackTrace();
				return new EJBMethodResult(value,ex);
			} catch (Exception ex){
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(),ex);
			}
			return new EJBMethodResult(value);
		}
	}
	
	class PrivilegedAction_3 implements PrivilegedAction {
		PrivilegedAction_3(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info){
			this.key = key;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}
		long key;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		java.lang.String name;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;
		public Object run() {
			Object value = null;
			try {
				bean.removeApplication(key,timestamp,name,info);
			} catch (com.allevia.plantops.common.exceptions.AlleviaServerException ex){
				ex.printStackTrace();
				return new EJBMethodResult(value,ex);
			} catch (Exception ex){
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(),ex);
			}
			return new EJBMethodResult(value);
		}
	}
	
	class PrivilegedAction_2 implements PrivilegedAction {
		PrivilegedAction_2(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info){
			this.key = key;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}
		long key;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		java.lang.String name;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;
		public Object run() {
			Object value = null;
			try {
				bean.removeAddOn(key,timestamp,name,info);
			} catch (com.allevia.plantops.common.exceptions.AlleviaServerException ex){
				ex.printStackTrace();
				return new EJBMethodResult(value,ex);
			} catch (Exception ex){
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(),ex);
			}
			return new EJBMethodResult(value);
		}
	}
	
	class PrivilegedAction_1 implements PrivilegedAction {
		PrivilegedAction_1(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info){
			this.key = key;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}
		long key;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		java.lang.String name;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;
		public Object run() {
			Object value = null;
			try {
				bean.removeActivitySet(key,timestamp,name,info);
			} catch (com.allevia.plantops.common.exceptions.AlleviaServerException ex){
				ex.printStackTrace();
				return new EJBMethodResult(value,ex);
			} catch (Exception ex){
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(),ex);
			}
			return new EJBMethodResult(value);
		}
	}
	
	class PrivilegedAction_0 implements PrivilegedAction {
		PrivilegedAction_0(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info){
			this.key = key;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}
		long key;
		com.allevia.plantops.common.dataobjects.DTimestamp timestamp;
		java.lang.String name;
		com.allevia.plantops.common.dataobjects.DTrxInfo info;
		public Object run() {
			Object value = null;
			try {
				bean.removeAccessPrivilege(key,timestamp,name,info);
			} catch (com.allevia.plantops.common.exceptions.AlleviaServerException ex){
				ex.printStackTrace();
				return new EJBMethodResult(value,ex);
			} catch (Exception ex){
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(),ex);
			}
			return new EJBMethodResult(value);
		}
	}
	
	
	/**
	 * The bean is looked up eagerly, so a failed JNDI lookup makes the constructor throw. loggedIn
	 * is set only after that lookup succeeds. The elementProxyName argument is not used here.
	 */
	public ObjectStorage2RMIImpl(InitialContext initialContext, String elementProxyName, ProxyFactoryCallback callback) throws Exception {
		this.initialContext = initialContext;
		// The JNDI name is the configured prefix, then "ObjectStorage2Bean!", then the fully
		// qualified interface name. For example, with prefix "p/" it reads
		// "p/ObjectStorage2Bean!com.allevia.plantops.common.services.ObjectStorage2".
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "ObjectStorage2Bean!"+ ObjectStorage2.class.getName();
		bean = (ObjectStorage2) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		loggedIn = true;
	}
	
	public void _login(Subject subject) throws Exception {
	}
	
	/**
	 * After this call every public method throws "Not logged in" until loggedIn is set again. In
	 * this class only the constructor sets it. Only this method assigns subject, and it assigns
	 * null.
	 */
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		loggedIn = false;
	}
	
	
	
	public void removeAccessPrivilege(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		// This guard keeps the null bean left behind by _logout from ever being called.
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_0 action = new PrivilegedAction_0(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				// A 0050 error whose formatted text reports a failed password check is thrown
				// straight away. Retrying with the same subject would fail the same way. Any other
				// 0050 falls through to the retry below.
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			// Of the server errors, only message ids 0022 and 0050 are retried. Every other
			// AlleviaServerException goes back to the caller unchanged. Throwables that are not
			// AlleviaServerException, including the RuntimeException raised by the action,
			// always reach the retry.
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
				}
			}
			// The failure is logged before the retry, so the first error is recorded even when the
			// second attempt succeeds.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeAccessPrivilege");
			EventLog.logException(e,this,"removeAccessPrivilege");
			try {
				// The action's run() reads the outer bean field when it executes, not when the
				// action was built. Replacing the field here therefore makes the second
				// callback.run use the fresh reference. This lookup must stay before the rerun.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				// If the bean cannot be found again, the call ends with this RuntimeException, and
				// the original error is kept only in the event log.
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				// This is the only retry. A RemoteException here is printed and leaves result
				// null, so the method returns normally with no error. Any other throwable from
				// this call propagates to the caller.
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		// When the callback completes, server errors come back inside the result rather than as a
		// thrown exception. This check rethrows them, so they reach the caller even though no
		// retry happened.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeAccessPrivilege
	
	public void removeActivitySet(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_1 action = new PrivilegedAction_1(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
					
				
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeActivitySet");
			EventLog.logException(e,this,"removeActivitySet");
			try {
				// This runs before the retry because the action reads the bean field at run time.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeActivitySet
	
	public void removeAddOn(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_2 action = new PrivilegedAction_2(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
					
				
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeAddOn");
			EventLog.logException(e,this,"removeAddOn");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeAddOn
	
	public void removeApplication(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_3 action = new PrivilegedAction_3(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
					
				
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeApplication");
			EventLog.logException(e,this,"removeApplication");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeApplication
	
	public void removeArea(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_4 action = new PrivilegedAction_4(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
					
				
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeArea");
			EventLog.logException(e,this,"removeArea");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeArea
	
	public void removeCarrierClass(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_5 action = new PrivilegedAction_5(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeCarrierClass");
			EventLog.logException(e,this,"removeCarrierClass");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeCarrierClass
	
	public void removeConnection(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_6 action = new PrivilegedAction_6(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeConnection");
			EventLog.logException(e,this,"removeConnection");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeConnection
	
	public void removeDataDictionaryClass(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_7 action = new PrivilegedAction_7(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeDataDictionaryClass");
			EventLog.logException(e,this,"removeDataDictionaryClass");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeDataDictionaryClass
	
	public void removeEquipmentClass(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_8 action = new PrivilegedAction_8(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeEquipmentClass");
			EventLog.logException(e,this,"removeEquipmentClass");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeEquipmentClass
	
} //class ObjectStorage2RMIImpl
