/*
 * A client-side proxy for the ObjectStorage2 service. Each public remove and save method follows
 * the same steps. It checks the loggedIn flag, packs its arguments into a numbered
 * PrivilegedAction inner class, and passes that action with the subject field to callback.run; the
 * action then calls the same-named method on the bean reference obtained from JNDI. The action
 * returns an EJBMethodResult holding either the bean's return value or the AlleviaServerException
 * the bean raised, and the outer method rethrows that exception or returns the value cast to its
 * declared type. When callback.run itself throws, the method does one of two things. It rethrows
 * password-check failures and any server exception whose message id is neither "0022" nor "0050".
 * Otherwise it logs the failure, looks the bean up again and runs the same action one more time.
 * The constructor must succeed before any call, and after _logout every remove or save method
 * fails with a RuntimeException.
 */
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
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import java.rmi.RemoteException;
import com.allevia.plantops.common.dataobjects.DAccessPrivilege;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DFSMConfiguration;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DObjectStateHistory;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DSemanticProperty;
import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;

/**
 * Every remove and save method repeats the full call-and-retry sequence inline rather than sharing
 * a helper, so a change to the retry rules has to be made in each of them. The numbered inner
 * action classes are tied to their methods only by the constructor call inside each method, not by
 * where they sit in the file.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2{
	/**
	 * Remote reference used by every action's run method. Each run reads this field when it
	 * executes, not when the action is built, so a reassignment before a retry sends the retry to
	 * the freshly looked-up reference. _logout sets it to null.
	 */
	private ObjectStorage2 bean;
	/**
	 * Passed as the first argument to every callback.run call. _login does not store its argument,
	 * and _logout sets this field to null.
	 */
	private javax.security.auth.Subject subject;
	/**
	 * Built once in the constructor and reused by every re-lookup, so a retry always resolves the
	 * same JNDI name as the first lookup did.
	 */
	private String ejbLookupString;
	/**
	 * Supplied by the creator of this proxy and kept only for re-lookups. This class neither
	 * creates nor closes it.
	 */
	private InitialContext initialContext;
	/**
	 * Guard tested first by every remove and save method. It becomes true only after the
	 * constructor's lookup has succeeded and becomes false again in _logout. While it is false,
	 * each method throws RuntimeException("Not logged in") before it touches bean or callback.
	 */
	private boolean loggedIn = false;
	/**
	 * Runs each PrivilegedAction for subject and hands back what the action's run returned.
	 * Anything it throws lands in the calling method's catch of Throwable, which chooses between a
	 * rethrow and a single retry.
	 */
	private ProxyFactoryCallback callback;
	/**
	 * Holds the four arguments of one removeArea call until callback.run executes it. As an inner
	 * class, its run calls removeArea on whatever the outer bean field refers to at that moment,
	 * which is what lets removeArea reuse this same object after a re-lookup.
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
				// removeArea has no return value, so value stays null in every EJBMethodResult
				// built here. The caller only inspects the server exception it carries.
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
	
	/**
	 * Action for removeApplication, shaped like PrivilegedAction_4. A bean AlleviaServerException
	 * is printed to standard error and returned inside the result. Any other Exception is printed
	 * and rethrown as a RuntimeException that keeps the original as its cause.
	 */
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
				// AlleviaServerException is caught first, so it never reaches the general
				// Exception handler. That handler would turn it into a RuntimeException and send
				// removeApplication into its retry path instead of its rethrow path.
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
	
	/**
	 * Action for removeAddOn. Its fields are package-visible and not final, but nothing in this
	 * class writes them after construction, so a retry sees exactly the values captured when
	 * removeAddOn built the action.
	 */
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
	
	/**
	 * Action for removeActivitySet. A successful bean call produces an EJBMethodResult with a null
	 * value and no server exception, which removeActivitySet treats as success.
	 */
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
	
	/**
	 * Action for removeAccessPrivilege. The key is a primitive long and is copied by value. The
	 * timestamp, name and info arguments are kept as references, so the retry passes the same
	 * objects the caller supplied.
	 */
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
	 * Resolves the bean at once. A NamingException from lookup, or a ClassCastException when the
	 * bound object is not an ObjectStorage2, leaves the constructor, so no instance ever exists
	 * without a bean reference. loggedIn is set only after the lookup and the callback assignment
	 * have both completed.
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
	
	/**
	 * Leaves every field untouched, including subject. It neither changes the identity passed to
	 * callback.run nor alters loggedIn; the instance is usable straight after construction.
	 */
	public void _login(Subject subject) throws Exception {
	}
	
	/**
	 * Clears subject and bean and drops loggedIn, so every later remove or save call stops at its
	 * guard. Neither _login nor any other shown method sets loggedIn back to true, so a logged-out
	 * instance stays unusable.
	 */
	public void _logout() throws Exception {
		subject = null;
		bean = null;
		loggedIn = false;
	}
	
	
	
	/**
	 * Dispatches through PrivilegedAction_0 and serves as the template for the remove methods that
	 * follow: a guard on loggedIn, one privileged call, then either a rethrow or a re-lookup plus
	 * one retry, and finally an unpacked server exception. callback.run is called at most twice
	 * per invocation.
	 */
	public void removeAccessPrivilege(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		// The action is built outside the try, so the same object, with the same arguments, is
		// still in scope for the retry inside the catch.
		PrivilegedAction_0 action = new PrivilegedAction_0(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			// If callback.run returns normally, the catch block is skipped and the result is
			// examined below, even when that result carries a server exception; such an exception
			// is never retried.
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				// Example: id "0050" with formatted message "Password check failed for user"
				// followed by a name ends here with the original exception. Id "0050" with any
				// other text, or with a null formatted message, falls through and is retried. The
				// contains checks are case-sensitive, so a lower-case version of either phrase is
				// not caught here.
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
			// Reached by three kinds of failure: any Throwable that is not an
			// AlleviaServerException, id "0022", and id "0050" without a password message. Both
			// EventLog calls run before the re-lookup, so the first failure is recorded even if
			// the re-lookup or the retry fails in turn.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeAccessPrivilege");
			EventLog.logException(e,this,"removeAccessPrivilege");
			try {
				// When lookup succeeds, the field is replaced before the retry runs, and because
				// PrivilegedAction_0.run reads bean when it executes, the retry uses this new
				// reference. If lookup throws, the assignment does not happen and bean keeps its
				// old value.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				// The NamingException becomes the cause of an unchecked exception, so the caller
				// sees a RuntimeException rather than an AlleviaServerException, and no retry is
				// attempted.
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				// This is the only retry. A RemoteException here is printed and rethrown
				// unchecked. Any other throwable from this call propagates to the caller.
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// result is null only when callback.run returned null, and then the method returns
		// normally. Otherwise getResult is read first and the server exception is tested
		// afterwards, so a carried server failure always wins over any value.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeAccessPrivilege
	
	/**
	 * Same sequence as removeAccessPrivilege, dispatching removeActivitySet through
	 * PrivilegedAction_1. Because the action built here is reused for the retry, both attempts
	 * send identical key, timestamp, name and info values.
	 */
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
				// An AlleviaServerException caught here did not come from PrivilegedAction_1.run.
				// That run catches the bean's AlleviaServerException and returns it inside the
				// result, so only an exception raised by callback.run itself reaches this check.
				if ("0050".equals(((AlleviaServerException)e).getMessageId())){
					String exceptionMsg = ((AlleviaServerException)e).getFormattedMessage();
					if (exceptionMsg != null){
						if (exceptionMsg.contains("Password check failed for user")|| exceptionMsg.contains("checkPassword failed for user")){
							throw (AlleviaServerException)e;
						}
					}					
				}
			}
			// After the password filter, any AlleviaServerException whose id is neither "0022" nor
			// "0050" leaves here unchanged. Trace: id "0022" fails the outer test and is kept for
			// the retry. Id "0031" passes both negated tests and is rethrown.
			if (e instanceof AlleviaServerException){
				if (!"0022".equals(((AlleviaServerException)e).getMessageId())){
					if(!"0050".equals(((AlleviaServerException)e).getMessageId())){
					throw (AlleviaServerException)e;
				}
					
				
				}
			}
			// The log text names the method, so entries written by the many methods that share
			// this sequence can be told apart.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeActivitySet");
			EventLog.logException(e,this,"removeActivitySet");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				// Second and last attempt. A RemoteException becomes RuntimeException("Failed
				// retry."). An AlleviaServerException thrown by callback.run here is not caught at
				// all: it propagates as is, with no password filter and no third attempt.
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// A server exception that arrives inside the result is thrown only here, so it never
		// causes a retry, even when its id is "0022" or "0050".
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeActivitySet
	
	/**
	 * Dispatches removeAddOn through PrivilegedAction_2. Two routes carry failures: exceptions
	 * thrown out of callback.run go through the retry filter, while failures the bean reports come
	 * back inside the result and are thrown after the try.
	 */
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
				// The literal is the receiver of equals, so a null message id does not throw here.
				// For an AlleviaServerException with a null id, this test is false, both negated
				// tests below are true, and the exception is rethrown without a retry.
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
				// The lookup result is cast to ObjectStorage2. A binding of another type raises a
				// ClassCastException, which this block does not catch and which leaves the method
				// unchecked.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// When the retry path has run, result holds the second attempt's EJBMethodResult. The
		// first attempt's failure has already been logged, and nothing of it reaches the caller.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeAddOn
	
	/**
	 * Dispatches removeApplication through PrivilegedAction_3. A call made after _logout fails at
	 * the guard before bean, which _logout set to null, is ever dereferenced.
	 */
	public void removeApplication(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_3 action = new PrivilegedAction_3(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			// First attempt under subject. Every Throwable is caught, including Errors, so even an
			// Error thrown by callback.run goes through the filter and, not being an
			// AlleviaServerException, leads to a retry.
			result = (EJBMethodResult) callback.run(subject,action);
		} catch (Throwable e){
			// look the bean up again and retry once, unless the server error is final
			if (e instanceof AlleviaServerException){
				// Trace for id "0050" whose getFormattedMessage returns null: the null test skips
				// the phrase checks, the exception is not rethrown here, and it passes the id
				// filter below as "0050", so it is logged and retried once.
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
			// Retry path. From here the method either completes with the second attempt's result
			// or throws one of the following: RuntimeException("Failed re-lookup."),
			// RuntimeException("Failed retry."), or whatever else callback.run throws on the
			// second call.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeApplication");
			EventLog.logException(e,this,"removeApplication");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				// The same PrivilegedAction_3 instance runs again, so removeApplication is invoked
				// on the new bean with the original arguments.
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Null here means callback.run returned null on the attempt that counted. The method then
		// returns with no exception and no indication of the outcome.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeApplication
	
	/**
	 * Dispatches removeArea through PrivilegedAction_4, whose run is documented above. That run
	 * turns bean failures into either a returned result or a RuntimeException, and this method
	 * decides which of those reach the caller.
	 */
	public void removeArea(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_4 action = new PrivilegedAction_4(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			// A normal return yields the EJBMethodResult built by PrivilegedAction_4.run. A server
			// exception inside it is thrown after the try without any retry.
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
			// Any RuntimeException that PrivilegedAction_4.run raised for a non-server failure is
			// logged here before the retry, if callback.run lets it through unchanged or wraps it
			// in another non-Allevia Throwable.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeArea");
			EventLog.logException(e,this,"removeArea");
			try {
				// Reassigning bean here is what steers the retry. PrivilegedAction_4.run looks up
				// the outer field on each call rather than holding its own copy.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Order of the final checks: the value is read, then the server exception is thrown if
		// present. For this void method, a normal return therefore means the result carried no
		// server exception.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeArea
	
	/**
	 * Dispatches removeCarrierClass through PrivilegedAction_5, which is declared near the end of
	 * the class. That run returns its EJBMethodResult from inside the try block rather than after
	 * it; the caller sees the same outcome either way.
	 */
	public void removeCarrierClass(long key, com.allevia.plantops.common.dataobjects.DTimestamp timestamp,java.lang.String name, com.allevia.plantops.common.dataobjects.DTrxInfo info)
		throws com.allevia.plantops.common.exceptions.AlleviaServerException {
		if (!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_5 action = new PrivilegedAction_5(key,timestamp,name,info);
		EJBMethodResult result = null;
		Object value = null;
		try{
			// At most two calls to callback.run happen in this method. This first one is the only
			// call whose thrown failures are filtered by message id.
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
			// Only the ids "0022" and "0050" survive this filter. A server exception with any
			// other id is treated as final and reaches the caller exactly as callback.run threw
			// it.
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
				// Fresh lookup with the name built in the constructor, via the same
				// initialContext. Concurrent callers of this proxy may each reassign bean, because
				// no lock guards the field.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Server-side failures reported by the bean surface here as a checked
		// AlleviaServerException, whichever attempt produced the result.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeCarrierClass
	
	/**
	 * Dispatches removeConnection through PrivilegedAction_6. The retry rules match
	 * removeAccessPrivilege, and the connection is identified only by the key passed in; the other
	 * three arguments travel unchanged to the bean.
	 */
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
				// Password failures are recognised only when both the id is "0050" and the
				// formatted text contains one of the two phrases; either condition alone does not
				// stop the retry.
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
					// Rethrow of a final server error. Example: id "0010" → not "0022", not "0050"
					// → thrown here with no logging, no re-lookup and no second call.
					throw (AlleviaServerException)e;
				}
				}
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method removeConnection");
			EventLog.logException(e,this,"removeConnection");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				// Failing the re-lookup ends the method at once. bean still refers to the
				// reference that was used for the failed first attempt.
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// Null result after a successful callback.run leaves the method silently. A non-null
		// result with a server exception throws it even if the retry path had been taken.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeConnection
	
	/**
	 * Dispatches removeDataDictionaryClass through PrivilegedAction_7. Like the other remove
	 * methods, it returns nothing on success and reports a bean-side failure only through the
	 * AlleviaServerException unpacked at the end.
	 */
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
				// Cast is safe because the instanceof test on the same line guards it. The
				// formatted message is looked at only for id "0050".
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
			// Entry to the retry path. The stack trace of the first failure is not printed here.
			// EventLog.logException receives it with this proxy and the method name.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeDataDictionaryClass");
			EventLog.logException(e,this,"removeDataDictionaryClass");
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				// The second attempt runs PrivilegedAction_7 again, so removeDataDictionaryClass
				// is called on the freshly looked-up bean with the original key, timestamp, name
				// and info.
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeDataDictionaryClass
	
	/**
	 * Dispatches removeEquipmentClass through PrivilegedAction_8. Callers must handle both the
	 * checked AlleviaServerException and unchecked RuntimeExceptions: the not-logged-in guard, a
	 * failed re-lookup and a failed retry all produce the latter.
	 */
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
							// Throwing the original object keeps its message id and formatted
							// message intact for the caller; nothing here wraps or changes it.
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
				// If this lookup succeeds but returns the same broken reference, the retry fails
				// the same way. Its RemoteException then becomes "Failed retry.", and anything
				// else it throws propagates.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne){
				throw new RuntimeException("Failed re-lookup.",ne);
			}
			try {
				result = (EJBMethodResult) callback.run(subject,action);
			} catch (java.rmi.RemoteException re){
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// The first attempt's result is overwritten on the retry path, so exactly one
		// EJBMethodResult is examined per call.
		if (result != null){
			value = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		return;
	} //removeEquipmentClass

/**
 * Action for removeFlexibleStateModel. The first argument is stored as id here but passed
 * unchanged as the first argument of the bean call, exactly as the key field is in the
 * lower-numbered actions.
 */
class PrivilegedAction_9 implements PrivilegedAction {

	long id;
	DTimestamp timestamp;
	String name;
	DTrxInfo info;

	PrivilegedAction_9(long id, DTimestamp timestamp, String name, DTrxInfo info){
		this.id = id;
		this.timestamp = timestamp;
		this.name = name;
		this.info = info;
	}
	/**
	 * A AlleviaServerException is returned inside the result instead of being thrown. It
	 * therefore skips the caller's retry handling and is rethrown only after the callback returns.
	 * Any other exception is wrapped unchecked and does go through the retry handling.
	 */
	public Object run() {
		Object o = null;

		try {
			// removeFlexibleStateModel runs on the bean referenced at execution time, which after
			// a re-lookup is the new reference.
			bean.removeFlexibleStateModel(id,timestamp,name,info);
		} catch (AlleviaServerException de) {
			de.printStackTrace();
			return new EJBMethodResult(o, de);
		}catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage(), e);
		}
		return new EJBMethodResult(o);
	}
}
/**
 * Dispatches through PrivilegedAction_9. The filters are written as single combined conditions
 * instead of nested ifs, but every message id ends in the same place as in removeAccessPrivilege.
 * The final modifiers only stop reassignment inside this method; the action keeps its own copies.
 */
public void removeFlexibleStateModel(final long id,final DTimestamp timestamp,final String name,
		final DTrxInfo info) throws AlleviaServerException {

	if (!loggedIn) {
		throw new RuntimeException("Not logged in");
	}

	PrivilegedAction action = new PrivilegedAction_9(id,timestamp,name,info);

	EJBMethodResult methodResult = null;

	try {
		// Stored under the PrivilegedAction type. The concrete class matters only to callback.run,
		// which calls its run method.
		methodResult = (EJBMethodResult) callback.run(subject, action);
	} catch (Throwable e) {

		// Password check failures are passed on without a retry
		if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
		{
			String message_str = ((AlleviaServerException)e).getFormattedMessage();
			if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
				throw (AlleviaServerException)e;
			}
		}
		
		// Trace: id "0022" makes the second conjunct false, so no rethrow and a retry. Id "0050"
		// reaching this line makes the third conjunct false, so a retry. Id "0101" makes all three
		// conjuncts true and is rethrown. Short-circuit evaluation means the casts run only for
		// AlleviaServerException.
		if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
			throw (AlleviaServerException) e;
		}

		EventLog.writeError("Error executing EJB method.  Re-executing method removeFlexibleStateModel");
		EventLog.logException(e,this,"removeFlexibleStateModel");

		try {
			// Replaces the shared bean field, so calls made later through this proxy by other
			// methods also use the new reference, not just this retry.
			bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
		} catch (NamingException ne) {
			throw new RuntimeException("Failed re-lookup.", ne);	
		}

		try {
			// Only a RemoteException from the second attempt is caught, and rethrown unchecked.
			// Any other throwable from this attempt propagates to the caller.
			methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (RemoteException re) {
			re.printStackTrace();
			throw new RuntimeException("Failed retry.", re);
		}
	}

	// Null only when the callback returned null. In that case nothing is thrown here.
	if (methodResult != null) {
		// The value is read before the server exception is checked. Since this method is void,
		// only the exception check affects the caller.
		Object o = methodResult.getResult();
		if (methodResult.getServerException() != null) {
			throw methodResult.getServerException();
		}
	}
}
	/**
	 * Action for removeLDTagSetDefinition. Built once per call and run at most twice, both times
	 * against the bean field as it stands at that moment.
	 */
	class PrivilegedAction_10 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_10(long id, DTimestamp timestamp, String name, DTrxInfo info){
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}
		public Object run() {
			Object o = null;

			try {
				// An AlleviaServerException from here is returned, not thrown, so it passes
				// through callback.run as an ordinary return value and is never filtered by
				// message id.
				bean.removeLDTagSetDefinition(id,timestamp,name,info);
			} catch (AlleviaServerException de) {
				de.printStackTrace();
				return new EJBMethodResult(o, de);
			}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	/**
	 * Dispatches through PrivilegedAction_10, with the same steps as removeFlexibleStateModel.
	 * Because of that, a server error with id "0022" that the bean reports is thrown at the end
	 * without a retry, whereas the same id thrown by callback.run is retried.
	 */
	public void removeLDTagSetDefinition(final long id,final DTimestamp timestamp,final String name,
			final DTrxInfo info) throws AlleviaServerException {

		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction action = new PrivilegedAction_10(id,timestamp,name,info);

		EJBMethodResult methodResult = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable e) {

			// The password check precedes the id filter because "0050" is otherwise on the retry
			// list. If the two blocks were swapped, a password failure would be logged and retried
			// instead of rethrown.
			if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
			{
				String message_str = ((AlleviaServerException)e).getFormattedMessage();
				if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
					throw (AlleviaServerException)e;
				}
			}
			
			// Three-way condition: it must be an AlleviaServerException, and its id must be
			// neither of the two retryable ids. Any Throwable failing the first conjunct, such as
			// a RemoteException or RuntimeException, skips straight to logging.
			if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method removeLDTagSetDefinition");
			EventLog.logException(e,this,"removeLDTagSetDefinition");

			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			} catch (NamingException ne) {
				// Wrapping keeps the NamingException as cause. Callers catching only
				// AlleviaServerException will not see this failure.
				throw new RuntimeException("Failed re-lookup.", ne);	
			}

			try {
				// Retry with the same action. An AlleviaServerException thrown by callback.run
				// here propagates directly, even a password failure, because the filters above
				// apply only to the first attempt.
				methodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}

		// Null result means the callback returned null, and the call returns quietly.
		if (methodResult != null) {
			Object o = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
	}
		/**
		 * Action for removeLDTemplate. It carries no return value, so the EJBMethodResult it
		 * builds holds a null result and, on a bean failure, the caught AlleviaServerException.
		 */
		class PrivilegedAction_11 implements PrivilegedAction {

			long id;
			DTimestamp timestamp;
			String name;
			DTrxInfo info;

			PrivilegedAction_11(long id, DTimestamp timestamp, String name, DTrxInfo info){
				this.id = id;
				this.timestamp = timestamp;
				this.name = name;
				this.info = info;
			}
			public Object run() {
				Object o = null;

				try {
					bean.removeLDTemplate(id,timestamp,name,info);
				} catch (AlleviaServerException de) {
					de.printStackTrace();
					return new EJBMethodResult(o, de);
				}catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException(e.getMessage(), e);
				}
				return new EJBMethodResult(o);
			}
		}
		/**
		 * Dispatches through PrivilegedAction_11. Outcomes: normal return; the server exception
		 * from the result; a rethrown first-attempt AlleviaServerException; or one of the
		 * unchecked RuntimeExceptions for not logged in, failed re-lookup or failed retry.
		 */
		public void removeLDTemplate(final long id,final DTimestamp timestamp,final String name,
				final DTrxInfo info) throws AlleviaServerException {

			if (!loggedIn) {
				throw new RuntimeException("Not logged in");
			}

			PrivilegedAction action = new PrivilegedAction_11(id,timestamp,name,info);

			EJBMethodResult methodResult = null;

			try {
				// Only this call and the retry below use callback. The guard above guarantees
				// loggedIn was true when the method started.
				methodResult = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
				{
					String message_str = ((AlleviaServerException)e).getFormattedMessage();
					if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
						throw (AlleviaServerException)e;
					}
				}
				
				// Example: a callback.run failure with id "0022" → not rethrown → logged,
				// re-looked up, retried. A failure with id "0023" → rethrown immediately.
				if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
					throw (AlleviaServerException) e;
				}

				EventLog.writeError("Error executing EJB method.  Re-executing method removeLDTemplate");
				EventLog.logException(e,this,"removeLDTemplate");

				try {
					// The JNDI lookup runs only on the retry path; the normal path reuses the bean
					// resolved in the constructor or by an earlier retry.
					bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
				} catch (NamingException ne) {
					throw new RuntimeException("Failed re-lookup.", ne);	
				}

				try {
					methodResult = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException re) {
					re.printStackTrace();
					throw new RuntimeException("Failed retry.", re);
				}
			}

			// Unpacking happens for both paths alike: the result from the first attempt when it
			// succeeded, or from the retry when the catch block ran.
			if (methodResult != null) {
				Object o = methodResult.getResult();
				if (methodResult.getServerException() != null) {
					throw methodResult.getServerException();
				}
			}
		}
			/**
			 * Action for removeLabelDataDefinition, structured like the other remove actions. The
			 * bean's own failure is returned, everything else is printed and wrapped.
			 */
			class PrivilegedAction_12 implements PrivilegedAction {

				long id;
				DTimestamp timestamp;
				String name;
				DTrxInfo info;

				PrivilegedAction_12(long id, DTimestamp timestamp, String name, DTrxInfo info){
					this.id = id;
					this.timestamp = timestamp;
					this.name = name;
					this.info = info;
				}
				public Object run() {
					Object o = null;

					try {
						bean.removeLabelDataDefinition(id,timestamp,name,info);
					} catch (AlleviaServerException de) {
						de.printStackTrace();
						return new EJBMethodResult(o, de);
					}catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage(), e);
					}
					return new EJBMethodResult(o);
				}
			}
			/**
			 * Dispatches through PrivilegedAction_12. A single retry after a fresh lookup is the
			 * only recovery step; there is no delay between the two attempts.
			 */
			public void removeLabelDataDefinition(final long id,final DTimestamp timestamp,final String name,
					final DTrxInfo info) throws AlleviaServerException {

				if (!loggedIn) {
					throw new RuntimeException("Not logged in");
				}

				PrivilegedAction action = new PrivilegedAction_12(id,timestamp,name,info);

				EJBMethodResult methodResult = null;

				try {
					methodResult = (EJBMethodResult) callback.run(subject, action);
				} catch (Throwable e) {

					// Both phrases are checked because either wording counts as a password
					// failure; a message containing just one of them is enough to stop the retry.
					if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
					{
						String message_str = ((AlleviaServerException)e).getFormattedMessage();
						if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
							throw (AlleviaServerException)e;
						}
					}
					
					if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
						throw (AlleviaServerException) e;
					}

					EventLog.writeError("Error executing EJB method.  Re-executing method removeLabelDataDefinition");
					EventLog.logException(e,this,"removeLabelDataDefinition");

					try {
						// Re-lookup uses the same ejbLookupString the constructor used, so the
						// retry resolves the same JNDI name as the first call.
						bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
					} catch (NamingException ne) {
						throw new RuntimeException("Failed re-lookup.", ne);	
					}

					try {
						// If this second attempt throws an AlleviaServerException with id "0099",
						// it is not caught here and reaches the caller directly as a checked
						// exception.
						methodResult = (EJBMethodResult) callback.run(subject, action);
					} catch (RemoteException re) {
						re.printStackTrace();
						throw new RuntimeException("Failed retry.", re);
					}
				}

				// Nothing is thrown when the callback returned no result.
				if (methodResult != null) {
					Object o = methodResult.getResult();
					if (methodResult.getServerException() != null) {
						throw methodResult.getServerException();
					}
				}
			}
				/**
				 * Action for removeLabelDesign. The four fields are read only by run, and the
				 * outer method creates a new instance for every call, so concurrent calls do not
				 * share arguments.
				 */
				class PrivilegedAction_13 implements PrivilegedAction {

					long id;
					DTimestamp timestamp;
					String name;
					DTrxInfo info;

					PrivilegedAction_13(long id, DTimestamp timestamp, String name, DTrxInfo info){
						this.id = id;
						this.timestamp = timestamp;
						this.name = name;
						this.info = info;
					}
					public Object run() {
						Object o = null;

						try {
							bean.removeLabelDesign(id,timestamp,name,info);
						} catch (AlleviaServerException de) {
							de.printStackTrace();
							return new EJBMethodResult(o, de);
						}catch (Exception e) {
							e.printStackTrace();
							throw new RuntimeException(e.getMessage(), e);
						}
						return new EJBMethodResult(o);
					}
				}
				/**
				 * Dispatches through PrivilegedAction_13. Callers can tell the bean's refusals
				 * from infrastructure trouble by type: the refusals come back as
				 * AlleviaServerException, while lookup and retry failures come back as
				 * RuntimeException.
				 */
				public void removeLabelDesign(final long id,final DTimestamp timestamp,final String name,
						final DTrxInfo info) throws AlleviaServerException {

					if (!loggedIn) {
						throw new RuntimeException("Not logged in");
					}

					PrivilegedAction action = new PrivilegedAction_13(id,timestamp,name,info);

					EJBMethodResult methodResult = null;

					try {
						methodResult = (EJBMethodResult) callback.run(subject, action);
					} catch (Throwable e) {

						// A thrown "0050" with a password phrase stops here; a returned "0050"
						// inside the result is never inspected for the phrases and is simply
						// thrown at the end.
						if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
						{
							String message_str = ((AlleviaServerException)e).getFormattedMessage();
							if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
								throw (AlleviaServerException)e;
							}
						}
						
						// This filter passes every non-Allevia Throwable to the retry, including a
						// RuntimeException that PrivilegedAction_13.run raised for a non-server
						// failure, if callback.run lets it through.
						if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
							throw (AlleviaServerException) e;
						}

						EventLog.writeError("Error executing EJB method.  Re-executing method removeLabelDesign");
						EventLog.logException(e,this,"removeLabelDesign");

						try {
							bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
						} catch (NamingException ne) {
							throw new RuntimeException("Failed re-lookup.", ne);	
						}

						try {
							// One more execution of PrivilegedAction_13 against the new bean. A
							// RemoteException is printed to standard error before being wrapped.
							methodResult = (EJBMethodResult) callback.run(subject, action);
						} catch (RemoteException re) {
							re.printStackTrace();
							throw new RuntimeException("Failed retry.", re);
						}
					}

					// When the retry path ran, this inspects the second result only. A result
					// carrying a server exception is thrown regardless of which attempt produced
					// it.
					if (methodResult != null) {
						Object o = methodResult.getResult();
						if (methodResult.getServerException() != null) {
							throw methodResult.getServerException();
						}
					}
				}
					/**
					 * Dispatches removeLocale through PrivilegedAction_14, declared near the end
					 * of the class. That action returns its result from inside the try, which does
					 * not change the contract seen here.
					 */
					public void removeLocale(final long id,final DTimestamp timestamp,final String name,
							final DTrxInfo info) throws AlleviaServerException {

						if (!loggedIn) {
							throw new RuntimeException("Not logged in");
						}

						// The action is typed as PrivilegedAction and created before the try so
						// the retry in the catch can pass the same instance.
						PrivilegedAction action = new PrivilegedAction_14(id,timestamp,name,info);

						EJBMethodResult methodResult = null;

						try {
							methodResult = (EJBMethodResult) callback.run(subject, action);
						} catch (Throwable e) {

							if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
							{
								String message_str = ((AlleviaServerException)e).getFormattedMessage();
								if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
									throw (AlleviaServerException)e;
								}
							}
							
							// Any AlleviaServerException still here whose id is not one of the two
							// retryable ids is final. The check compares exact strings, so "22" or
							// "0022 " would not match and would be rethrown.
							if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
								throw (AlleviaServerException) e;
							}

							EventLog.writeError("Error executing EJB method.  Re-executing method removeLocale");
							EventLog.logException(e,this,"removeLocale");

							try {
								bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
							} catch (NamingException ne) {
								// No loop surrounds this block; a failed re-lookup ends the
								// method, and there is no attempt to fall back to the old bean.
								throw new RuntimeException("Failed re-lookup.", ne);	
							}

							try {
								methodResult = (EJBMethodResult) callback.run(subject, action);
							} catch (RemoteException re) {
								re.printStackTrace();
								throw new RuntimeException("Failed retry.", re);
							}
						}

						// methodResult is null only when the callback returned null.
						if (methodResult != null) {
							Object o = methodResult.getResult();
							if (methodResult.getServerException() != null) {
								throw methodResult.getServerException();
							}
						}
					}
						/**
						 * Dispatches removeLocaleVariant through PrivilegedAction_15. The variant
						 * is identified by the key alone, and the same four arguments reach the
						 * bean on both attempts.
						 */
						public void removeLocaleVariant(final long id,final DTimestamp timestamp,final String name,
								final DTrxInfo info) throws AlleviaServerException {

							if (!loggedIn) {
								throw new RuntimeException("Not logged in");
							}

							PrivilegedAction action = new PrivilegedAction_15(id,timestamp,name,info);

							EJBMethodResult methodResult = null;

							try {
								methodResult = (EJBMethodResult) callback.run(subject, action);
							} catch (Throwable e) {

								// Password failures end the call with the exception that
								// callback.run threw. Nothing is logged for them through EventLog.
								if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
								{
									String message_str = ((AlleviaServerException)e).getFormattedMessage();
									if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
										throw (AlleviaServerException)e;
									}
								}
								
								if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
									throw (AlleviaServerException) e;
								}

								EventLog.writeError("Error executing EJB method.  Re-executing method removeLocaleVariant");
								EventLog.logException(e,this,"removeLocaleVariant");

								try {
									// The new reference is stored in the shared field before the
									// retry, so it also serves every later call on this proxy, not
									// only removeLocaleVariant.
									bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
								} catch (NamingException ne) {
									throw new RuntimeException("Failed re-lookup.", ne);	
								}

								try {
									methodResult = (EJBMethodResult) callback.run(subject, action);
								} catch (RemoteException re) {
									re.printStackTrace();
									throw new RuntimeException("Failed retry.", re);
								}
							}

							// The result value is fetched for uniformity with the other methods;
							// for this void method only the server exception matters to the
							// caller.
							if (methodResult != null) {
								Object o = methodResult.getResult();
								if (methodResult.getServerException() != null) {
									throw methodResult.getServerException();
								}
							}
						}
							/**
							 * Dispatches removeMasterRecipe through PrivilegedAction_16. Flow and
							 * exception rules are the same as removeLocale's.
							 */
							public void removeMasterRecipe(final long id,final DTimestamp timestamp,final String name,
									final DTrxInfo info) throws AlleviaServerException {

								if (!loggedIn) {
									throw new RuntimeException("Not logged in");
								}

								PrivilegedAction action = new PrivilegedAction_16(id,timestamp,name,info);

								EJBMethodResult methodResult = null;

								try {
									methodResult = (EJBMethodResult) callback.run(subject, action);
								} catch (Throwable e) {

									// Reached only for failures thrown by callback.run. A password
									// failure the bean returns inside the result skips this check
									// and is thrown unchanged at the end.
									if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
									{
										String message_str = ((AlleviaServerException)e).getFormattedMessage();
										if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
											throw (AlleviaServerException)e;
										}
									}

									// Rethrow without logging: EventLog is written only on the
									// retry path, so final server errors leave no log entry from
									// this method.
									if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
										throw (AlleviaServerException) e;
									}

									EventLog.writeError("Error executing EJB method.  Re-executing method removeMasterRecipe");
									EventLog.logException(e,this,"removeMasterRecipe");

									try {
										bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
									} catch (NamingException ne) {
										throw new RuntimeException("Failed re-lookup.", ne);	
									}

									try {
										// The retried call may itself fail with any Throwable.
										// Only RemoteException is caught here; everything else
										// reaches the caller unchanged.
										methodResult = (EJBMethodResult) callback.run(subject, action);
									} catch (RemoteException re) {
										re.printStackTrace();
										throw new RuntimeException("Failed retry.", re);
									}
								}

								// Quiet return when the callback returned no result.
								if (methodResult != null) {
									Object o = methodResult.getResult();
									if (methodResult.getServerException() != null) {
										throw methodResult.getServerException();
									}
								}
							}
								/**
								 * Dispatches removeNamedPath through PrivilegedAction_17. After
								 * _logout it fails at the guard with a RuntimeException rather
								 * than an AlleviaServerException.
								 */
								public void removeNamedPath(final long id,final DTimestamp timestamp,final String name,
										final DTrxInfo info) throws AlleviaServerException {

									if (!loggedIn) {
										throw new RuntimeException("Not logged in");
									}

									// PrivilegedAction_17 reads bean at run time. This is why the
									// re-lookup below needs no new action object.
									PrivilegedAction action = new PrivilegedAction_17(id,timestamp,name,info);

									EJBMethodResult methodResult = null;

									try {
										methodResult = (EJBMethodResult) callback.run(subject, action);
									} catch (Throwable e) {

										if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))
										{
											String message_str = ((AlleviaServerException)e).getFormattedMessage();
											if((message_str != null) && (message_str.contains("Password check failed for user") || message_str.contains("checkPassword failed for user"))){
												throw (AlleviaServerException)e;
											}
										}

										// Trace: a RemoteException thrown by callback.run fails
										// the instanceof test, so the whole condition is false and
										// the failure goes to the retry. An AlleviaServerException
										// with id "0042" makes all three parts true and is
										// rethrown.
										if (e instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
											throw (AlleviaServerException) e;
										}

										EventLog.writeError("Error executing EJB method.  Re-executing method removeNamedPath");
										EventLog.logException(e,this,"removeNamedPath");

										try {
											bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
										} catch (NamingException ne) {
											throw new RuntimeException("Failed re-lookup.", ne);	
										}

										try {
											methodResult = (EJBMethodResult) callback.run(subject, action);
										} catch (RemoteException re) {
											re.printStackTrace();
											throw new RuntimeException("Failed retry.", re);
										}
									}

									// Server exception from whichever attempt produced the result
									// is thrown here; a null result returns normally.
									if (methodResult != null) {
										Object o = methodResult.getResult();
										if (methodResult.getServerException() != null) {
											throw methodResult.getServerException();
										}
									}
								}
    /**
     * Action for removeReport. The fields mirror the removeReport arguments in order, so run
     * passes oid, timestamp, className and trxInfo through unchanged.
     */
    class PrivilegedAction_22 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_22(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                // A bean failure of type AlleviaServerException comes back in the result together
                // with the still-null value; the caller throws it after callback.run returns.
                bean.removeReport(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }
    /**
     * Dispatches removeReport through PrivilegedAction_22. It applies the same rules as
     * removeAccessPrivilege but inverts the filter: it tests for the retryable cases and rethrows
     * in the else branch. The while loop adds no extra attempts.
     */
    @Override
    public void removeReport(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_22 action_ = new PrivilegedAction_22(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        // The loop body runs once. The success path and the retry path both end in break, and
        // every other path throws, so control never returns to the top.
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                // Password filter first. If it does not throw, the combined condition below
                // decides between the retry and the rethrow.
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // A message id of "0050" reaches this point only when it is not one of the
                // password failures handled above. Anything that is not a
                // AlleviaServerException, or carries id "0022" or "0050", triggers one re-lookup
                // and one retry. Every other server exception is rethrown unchanged.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeReport");
                    EventLog.logException(e, this, "removeReport");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // There is exactly one retry. A RemoteException here is printed and
                        // rethrown unchecked. Any other exception from this call propagates to the
                        // caller.
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    break;
                } else {
                    // Reached only for an AlleviaServerException, since the condition above
                    // accepts every other Throwable, so this cast cannot fail.
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        // A server exception captured inside the result, rather than thrown by the callback, is
        // rethrown here without any retry. A null result, reachable only when the callback returned
        // null, ends the method silently.
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Action for removeProcessBom; same shape as PrivilegedAction_22. The bean reference is taken
     * from the outer field on every run.
     */
    class PrivilegedAction_21 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_21(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removeProcessBom(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }
    /**
     * Dispatches removeProcessBom through PrivilegedAction_21 using the loop-and-break form.
     * callback.run is called at most twice, and only the first call's failures are filtered.
     */
    @Override
    public void removeProcessBom(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_21 action_ = new PrivilegedAction_21(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        // Single-pass loop, as in removeReport. break is the only way out apart from a thrown
        // exception.
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // Example: id "0022" → middle test true → retry path. Id "0050" whose message
                // lacks both password phrases → third test true → retry path. Id "0060" → all
                // three false → else branch rethrows.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeProcessBom");
                    EventLog.logException(e, this, "removeProcessBom");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    // Leaves the loop after the retry. The result of the second attempt is
                    // unpacked below exactly like a first-attempt result.
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        // A server exception carried in the result is thrown here after both possible attempts; it
        // is not retried.
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Action for removePort, holding the arguments that removePort will pass to the bean on the
     * first attempt and, if needed, on the retry.
     */
    class PrivilegedAction_20 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_20(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removePort(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }
    /**
     * Dispatches removePort through PrivilegedAction_20 with the loop-and-break form. A normal
     * return means either no server exception came back in the result or callback.run returned
     * null.
     */
    @Override
    public void removePort(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_20 action_ = new PrivilegedAction_20(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // Non-Allevia failures always qualify for the retry, whatever their type, because
                // the first disjunct is true for them.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removePort");
                    EventLog.logException(e, this, "removePort");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    break;
                } else {
                    // Final server error from callback.run. It reaches the caller as the same
                    // object, with the message id and formatted message untouched.
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Action for removePartClass. Holds its four arguments for one bean call; the outer method
     * creates a new instance on every invocation.
     */
    class PrivilegedAction_19 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_19(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removePartClass(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }
    /**
     * Dispatches removePartClass through PrivilegedAction_19 with the loop-and-break form.
     * Unchecked outcomes are "Not logged in", "Failed re-lookup." and "Failed retry.".
     */
    @Override
    public void removePartClass(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_19 action_ = new PrivilegedAction_19(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // The casts in the second and third disjunct run only when the first disjunct is
                // false, that is, only for an AlleviaServerException, so none of them can fail.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removePartClass");
                    EventLog.logException(e, this, "removePartClass");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    // After a successful retry, control leaves the loop and the second attempt's
                    // EJBMethodResult is examined.
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Action for removeObjectStateHistory; same pattern as the other remove actions in this group.
     */
    class PrivilegedAction_18 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_18(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removeObjectStateHistory(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }
    /**
     * Dispatches removeObjectStateHistory through PrivilegedAction_18 with the loop-and-break
     * form. The retry decision depends only on the thrown Throwable, never on the contents of a
     * returned result.
     */
    @Override
    public void removeObjectStateHistory(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_18 action_ = new PrivilegedAction_18(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // Password failures have already left the method above, so "0050" here always
                // means one without a password phrase and is safe to retry.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeObjectStateHistory");
                    EventLog.logException(e, this, "removeObjectStateHistory");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            // Normal exit from the single pass when the first callback.run returned without
            // throwing.
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Dispatches removeSemanticProperty through PrivilegedAction_26, declared near the end of the
     * class, using the same loop-and-break form as removeReport.
     */
    @Override
    public void removeSemanticProperty(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        // The trailing underscore in action_ only distinguishes it from the class name; it is the
        // single action shared by both attempts.
        PrivilegedAction_26 action_ = new PrivilegedAction_26(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // The retry set is fixed in code: every non-Allevia Throwable, plus server errors
                // "0022" and "0050". Adding an id means adding it to this condition in every
                // method.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeSemanticProperty");
                    EventLog.logException(e, this, "removeSemanticProperty");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Dispatches removeRuntimeActivitySet through PrivilegedAction_25 with the loop-and-break
     * form. Its retry and rethrow rules match removeSemanticProperty.
     */
    @Override
    public void removeRuntimeActivitySet(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_25 action_ = new PrivilegedAction_25(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // Trace: a RuntimeException wrapped around a failure inside
                // PrivilegedAction_25.run → not an AlleviaServerException → retry; a thrown
                // AlleviaServerException "0022" → retry.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeRuntimeActivitySet");
                    EventLog.logException(e, this, "removeRuntimeActivitySet");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        // The value from getResult is not returned; only the carried server exception affects the
        // caller of this void method.
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Dispatches removeReportDesign through PrivilegedAction_24 with the loop-and-break form.
     */
    @Override
    public void removeReportDesign(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_24 action_ = new PrivilegedAction_24(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // An AlleviaServerException with a null message id fails both equality tests and
                // goes to the else branch, so it is rethrown rather than retried.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeReportDesign");
                    EventLog.logException(e, this, "removeReportDesign");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    // Break after the retry; a second failure cannot bring control back here,
                    // because failures from the retry either propagate or are wrapped.
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
    /**
     * Dispatches removeReportDataDefinition through PrivilegedAction_23 with the loop-and-break
     * form.
     */
    @Override
    public void removeReportDataDefinition(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_23 action_ = new PrivilegedAction_23(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // The order of the tests matters only for the casts: the negated instanceof comes
                // first, so the casts run only for an AlleviaServerException.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeReportDataDefinition");
                    EventLog.logException(e, this, "removeReportDataDefinition");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                        throw new RuntimeException("Failed retry.", e1);
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        // A result carrying a server exception is thrown without a retry, even if the same id
        // thrown by callback.run would have been retried.
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
  /**
   * Action for removeSemanticPropertySet. The fields are named by position, arg0 to arg3, and are
   * passed to the bean in that order.
   */
  class PrivilegedAction_27 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_27(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        // Only AlleviaServerException is packed into the result for the caller to rethrow; every
        // other exception is wrapped in a RuntimeException, which reaches the outer catch of
        // Throwable and so qualifies for the retry.
        bean.removeSemanticPropertySet(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Dispatches removeSemanticPropertySet through PrivilegedAction_27 with nested try blocks and no
   * loop. callback.run is called once, or twice when the first failure is retryable.
   */
  public void removeSemanticPropertySet(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_27 action = new PrivilegedAction_27(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      // If this returns without throwing, the whole catch block is skipped and the returned result
      // alone decides the outcome.
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Any AlleviaServerException whose message id is neither "0022" nor "0050" goes straight
      // to the caller with no retry. Those two ids, and every Throwable that is not a
      // AlleviaServerException, lead to one re-lookup and retry.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeSemanticPropertySet");
      EventLog.logException(t, this, "removeSemanticPropertySet");

      // Look the bean up again and retry once.
      try
      {
        // The reassignment happens only when lookup returns. A NamingException leaves bean
        // untouched and ends the method through the catch below.
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    // A server-side AlleviaServerException comes back inside the result rather than being
    // thrown, so it is only raised here. If the callback returned null, eJBMethodResult is
    // still null and the method returns normally.
    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Action for removeShift, shaped like PrivilegedAction_27, with positional fields arg0 to arg3.
   */
  class PrivilegedAction_28 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_28(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeShift(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Dispatches removeShift through PrivilegedAction_28. It matches removeSemanticPropertySet step
   * for step, apart from the method name in the log text.
   */
  public void removeShift(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_28 action = new PrivilegedAction_28(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Example: a thrown AlleviaServerException with id "0022" makes the second test false, so it
      // is not rethrown and is retried. Id "0012" makes all three tests true and is rethrown here.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeShift");
      EventLog.logException(t, this, "removeShift");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        // The second attempt executes PrivilegedAction_28 again; its run calls removeShift on the
        // bean just looked up.
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    // A null result from the callback ends the method without an exception.
    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Action for removeSite. It holds arguments only; it decides nothing about retries, which is
   * left to removeSite.
   */
  class PrivilegedAction_29 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_29(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeSite(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Dispatches removeSite through PrivilegedAction_29 with the nested-try form used by
   * removeShift.
   */
  public void removeSite(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_29 action = new PrivilegedAction_29(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // The trailing comment calls this exception valid because it reaches the caller exactly as
      // raised; only "0022" and "0050" are considered worth a second attempt.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeSite");
      EventLog.logException(t, this, "removeSite");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    // Unpacking is the last step. A result carrying a server exception throws it here, after any
    // retry has already happened.
    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Action for removeStateProxy with positional fields arg0 to arg3. A bean AlleviaServerException
   * is returned in the result; other failures are wrapped unchecked.
   */
  class PrivilegedAction_30 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_30(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeStateProxy(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Dispatches removeStateProxy through PrivilegedAction_30 with the nested-try form.
   */
  public void removeStateProxy(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_30 action = new PrivilegedAction_30(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        // Final server error: the method ends without any EventLog entry and without touching
        // bean.
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStateProxy");
      EventLog.logException(t, this, "removeStateProxy");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        // A RemoteException from this call is printed, then wrapped with the message "Failed
        // retry.", so callers see a RuntimeException whose cause is the RemoteException.
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Action for removeStorageUnit. The same instance runs on both attempts.
   */
  class PrivilegedAction_31 implements PrivilegedAction
  {
    long arg0;

    DTimestamp arg1;

    String arg2;

    DTrxInfo arg3;

    PrivilegedAction_31(long arg_id, DTimestamp arg_timestamp, String arg_name, DTrxInfo arg_info)
    {
      this.arg0 = arg_id;
      this.arg1 = arg_timestamp;
      this.arg2 = arg_name;
      this.arg3 = arg_info;
    }

    public Object run()
    {
      Object result = null;
      try
      {     
        bean.removeStorageUnit(arg0, arg1, arg2, arg3);
      
      }
      catch (AlleviaServerException se)
      {
        se.printStackTrace();
        return new EJBMethodResult(result, se);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage(), e);
      }
      return new EJBMethodResult(result);
    }
  };

  /**
   * Dispatches removeStorageUnit through PrivilegedAction_31 with the nested-try form.
   */
  public void removeStorageUnit(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Password failures were already rethrown above, so every "0050" reaching this test lacks a
      // password phrase and is allowed through to the retry.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStorageUnit");
      EventLog.logException(t, this, "removeStorageUnit");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    // A null result ends the method normally; a non-null one has its server exception checked and
    // thrown.
    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Dispatches removeStorageUnitClass through PrivilegedAction_32, which is declared near the end
   * of the class, using the nested-try form.
   */
  public void removeStorageUnitClass(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    // The instance is created before the try so the catch block can reuse it for the retry.
    PrivilegedAction_32 action = new PrivilegedAction_32(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Trace with id "0050" and formatted message "Item locked": the password block above did not
      // throw, the third test here is false, so the exception is logged and retried.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStorageUnitClass");
      EventLog.logException(t, this, "removeStorageUnitClass");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Dispatches removeStorageZone through PrivilegedAction_33 with the nested-try form.
   */
  public void removeStorageZone(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_33 action = new PrivilegedAction_33(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Only an AlleviaServerException outside the retry set stops here. Non-Allevia throwables
      // make the first test false and always continue to the retry.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeStorageZone");
      EventLog.logException(t, this, "removeStorageZone");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        // Second and final attempt with the same action. Its result replaces the null left by the
        // failed first attempt.
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Dispatches removeTask through PrivilegedAction_34 with the nested-try form.
   */
  public void removeTask(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_34 action = new PrivilegedAction_34(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          // Rethrows the original exception object. Its formatted message contains one of the
          // password phrases, which is why it is not retried.
          throw (AlleviaServerException) t;
         }
      } 
      
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeTask");
      EventLog.logException(t, this, "removeTask");

      // Look the bean up again and retry once.
      try
      {
        // The new reference is shared. Any later call through this proxy, whatever its method,
        // uses it.
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Dispatches removeTaskGroup through PrivilegedAction_35 with the nested-try form.
   */
  public void removeTaskGroup(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_35 action = new PrivilegedAction_35(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // An AlleviaServerException with id "0022" or "0050" makes this condition false, so it is
      // logged and retried. Every other id makes it true and is rethrown.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeTaskGroup");
      EventLog.logException(t, this, "removeTaskGroup");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        // The retry reuses the first attempt's action; a null result here makes the method return
        // silently, and a RemoteException is rethrown unchecked.
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
  /**
   * Dispatches removeTemplateRecipe through PrivilegedAction_36 with the nested-try form.
   */
  public void removeTemplateRecipe(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException
  {
    if (!loggedIn)
      throw new RuntimeException("Not logged in");

    PrivilegedAction_36 action = new PrivilegedAction_36(id, timestamp, name, info);

    EJBMethodResult eJBMethodResult = null;
    Object o = null;
    try
    {
      eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
      
    }
    catch (Throwable t)
    {
      // Special condition for bad password...don't retry or the client will lock out user 
      if ((t instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)t).getMessageId())))
      {
       String msg = ((AlleviaServerException)t).getFormattedMessage();
         if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user"))))
         {
          throw (AlleviaServerException) t;
         }
      } 
      
      // Example: a thrown AlleviaServerException with id "0005" → rethrown here. The same
      // exception returned inside the result would be thrown at the end instead, also without a
      // retry.
      if ((t instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException) t).getMessageId())) 
          && (!"0050".equals(((AlleviaServerException) t).getMessageId())))                                                           // Valid exception thrown from EJB method.
      {
        throw (AlleviaServerException) t;
      }

      EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeTemplateRecipe");
      EventLog.logException(t, this, "removeTemplateRecipe");

      // Look the bean up again and retry once.
      try
      {
        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
        
      }
      catch (NamingException e)
      {
        throw new RuntimeException("Failed re-lookup.", e);
      }

      try
      {
        eJBMethodResult = (EJBMethodResult) callback.run(subject, action);
        
      }
      catch (RemoteException re)
      {
        re.printStackTrace();
        throw new RuntimeException("Failed retry.", re);
      }
    }

    // Last step for both paths. Whichever attempt supplied the result, a carried server exception
    // is thrown here.
    if (eJBMethodResult != null)
    {
      Object result = eJBMethodResult.getResult();

      if (eJBMethodResult.getServerException() != null)
        throw eJBMethodResult.getServerException();
    }
  }
    /**
     * Action for removeUoMConversion. The third field is named user but is only passed through as
     * the bean call's third argument.
     */
    class PrivilegedAction_37 implements PrivilegedAction
    {
        long id;

        DTimestamp timestamp;

        String user;

        DTrxInfo trxInfo;

        PrivilegedAction_37(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        /**
         * A AlleviaServerException from the bean is stored inside the result instead of being
         * thrown. That means it leaves callback.run normally and never triggers the caller's
         * re-lookup and retry. The caller rethrows it after the call.
         */
        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeUoMConversion(id, timestamp, user, trxInfo);
                // The success result is built inside the try, right after the bean call. If the
                // bean throws, this line never runs and one of the catch blocks decides the
                // outcome.
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }
	/**
	 * Dispatches removeUoMConversion through PrivilegedAction_37, using nested ifs for the id
	 * filter. Failure routes are the same as in the other remove methods: rethrow, log plus
	 * re-lookup plus one retry, or an unchecked wrapper.
	 */
	public void removeUoMConversion(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_37(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			// Example: thrown id "0050" with formatted text "checkPassword failed for user" and a
			// name → rethrown here, before the id filter sees it.
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Only server errors with ids "0022" and "0050" continue to the retry. Every other
				// AlleviaServerException goes back to the caller unchanged. Throwables that are
				// not AlleviaServerException always continue to the retry.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeUoMConversion");
			EventLog.logException(exc, this, "removeUoMConversion");

			// Look the EJB up again before retrying.
			try
			{
				// Because PrivilegedAction_37.run reads the outer bean field, this assignment is
				// enough to point the retry at the new reference.
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				// This is the single retry. A RemoteException from it is printed and rethrown
				// unchecked. Any other exception from this call goes to the caller.
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}
    /**
     * Action for removeUserGroup with the same structure as PrivilegedAction_37: the result is
     * built in the try, and a caught AlleviaServerException replaces it.
     */
    class PrivilegedAction_38 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_38(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns proxyResult at the end of every path that does not throw; it is never null when
         * run returns.
         */
        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeUserGroup(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }
	/**
	 * Dispatches removeUserGroup through PrivilegedAction_38. The rules match removeUoMConversion.
	 */
	public void removeUserGroup(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_38(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Inner test of the nested filter. Both inequalities must hold for a rethrow, so
				// either retryable id lets the exception through to the retry.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeUserGroup");
			EventLog.logException(exc, this, "removeUserGroup");

			// Look the EJB up again before retrying.
			try
			{
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				// The same privilegedAction runs a second time. A RemoteException from it is
				// wrapped; any other Throwable propagates.
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}
    /**
     * Action for removeVPVersionConfiguration. It stores the arguments and runs the bean call once
     * per run invocation.
     */
    class PrivilegedAction_39 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_39(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeVPVersionConfiguration(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }
	/**
	 * Dispatches removeVPVersionConfiguration through PrivilegedAction_39 using the nested-if
	 * filter.
	 */
	public void removeVPVersionConfiguration(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_39(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Trace: id "0022" → first inequality false → no rethrow, continue to the retry.
				// Id "0077" → both inequalities true → thrown as is.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeVPVersionConfiguration");
			EventLog.logException(exc, this, "removeVPVersionConfiguration");

			// Look the EJB up again before retrying.
			try
			{
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        // A null proxyMethodResult ends the method normally. A server exception inside a non-null
        // result is thrown.
        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}
    /**
     * Action for removeWorkCenterClass; identical in structure to PrivilegedAction_37 through
     * PrivilegedAction_41.
     */
    class PrivilegedAction_40 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_40(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeWorkCenterClass(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }
	/**
	 * Dispatches removeWorkCenterClass through PrivilegedAction_40 using the nested-if filter.
	 */
	public void removeWorkCenterClass(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_40(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Only these two ids continue to the retry; the comparison is exact and
				// case-sensitive on the id string.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkCenterClass");
			EventLog.logException(exc, this, "removeWorkCenterClass");

			// Look the EJB up again before retrying.
			try
			{
				// A failed lookup keeps the old bean and ends the method with
				// RuntimeException("Failed re-lookup.").
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}
    /**
     * Action for removeWorkSchedule, the last of the remove actions that build the result inside
     * the try.
     */
    class PrivilegedAction_41 implements PrivilegedAction
    {
        long id;
        DTimestamp timestamp;
        String user;
        DTrxInfo trxInfo;

        PrivilegedAction_41(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo)
        {
            this.id = id;
            this.timestamp = timestamp;
            this.user = user;
            this.trxInfo = trxInfo;
        }

        public Object run()
        {
            EJBMethodResult proxyResult = null;
            try
            {
                // execute the EJB method
                bean.removeWorkSchedule(id, timestamp, user, trxInfo);
                proxyResult = new EJBMethodResult(null);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                proxyResult = new EJBMethodResult(null, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
    		return proxyResult;
        }
    }
	/**
	 * Dispatches removeWorkSchedule through PrivilegedAction_41 using the nested-if filter.
	 */
	public void removeWorkSchedule(long id, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_41(id, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Server errors outside the retry set leave here without an EventLog entry.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkSchedule");
			EventLog.logException(exc, this, "removeWorkSchedule");

			// Look the EJB up again before retrying.
			try
			{
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        // The second attempt's result, when there was one, is the one inspected here.
        if (proxyMethodResult != null)
        {
            Object result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
	}
	/**
	 * First of the save methods. It follows the remove-method sequence through PrivilegedAction_42
	 * but returns the DKeySet the bean produced. The value is cast only after the server exception
	 * check has passed, so a failed save never returns a partial value.
	 */
	public DKeySet saveAccessPrivilege(DAccessPrivilege obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_42(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			// On success the returned EJBMethodResult carries the bean's DKeySet; on a bean
			// failure it carries a null value plus the AlleviaServerException.
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveAccessPrivilege");
			EventLog.logException(exc, this, "saveAccessPrivilege");

			// Look the EJB up again before retrying.
			try
			{
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        // result starts as null so that a null proxyMethodResult yields a null return value
        // instead of an error.
        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// The cast holds because PrivilegedAction_42.run only ever stores a DKeySet or null as the
		// result.
		return (DKeySet) result;
	}
	/**
	 * Dispatches saveActivitySet through PrivilegedAction_43. The retry re-runs the same action,
	 * so the bean's saveActivitySet is invoked again with the same DActivitySet object when the
	 * first attempt failed.
	 */
	public DKeySet saveActivitySet(DActivitySet obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_43(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Example: a thrown AlleviaServerException with id "0022" continues to the retry;
				// one with id "0011" is rethrown here and no second save is attempted.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveActivitySet");
			EventLog.logException(exc, this, "saveActivitySet");

			// Look the EJB up again before retrying.
			try
			{
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// Returns the DKeySet from whichever attempt produced the result, or null if callback.run
		// returned null.
		return (DKeySet) result;
	}
	/**
	 * Dispatches saveAddOn through PrivilegedAction_44, which boxes the bean's primitive long into
	 * a Long. This method casts it back to Long, and the return statement unboxes it to long.
	 */
	public long saveAddOn(DAddOn obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_44(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Retry filter for the save path: the same two ids as the remove methods, and the
				// same rethrow for every other AlleviaServerException.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveAddOn");
			EventLog.logException(exc, this, "saveAddOn");

			// Look the EJB up again before retrying.
			try
			{
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// The (Long) cast matches what PrivilegedAction_44 stores. Unboxing to the primitive
		// return type happens on this statement.
		return (Long) result;
	}
	/**
	 * Dispatches saveApplication through PrivilegedAction_45 and returns the DKeySet the bean
	 * produced.
	 */
	public DKeySet saveApplication(DApplication obj, DTimestamp timestamp, String user, DTrxInfo trxInfo) throws AlleviaServerException
	{
		// Ensure that we are logged in
		if (!loggedIn)
			throw new RuntimeException("Not logged in");

        PrivilegedAction privilegedAction = new PrivilegedAction_45(obj, timestamp, user, trxInfo);

		EJBMethodResult proxyMethodResult = null;
		try
		{
			proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
		}
		catch (Throwable exc)
		{
			if (exc instanceof AlleviaServerException
						&& "0050".equals(((AlleviaServerException) exc).getMessageId()))
			{
				String msg = ((AlleviaServerException) exc).getFormattedMessage();
				if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")))
				{
					throw (AlleviaServerException) exc;
				}
			}

			// Handle the exception
			if (exc instanceof AlleviaServerException)
			{
				// Example: thrown id "0050" whose formatted message is null → not rethrown above →
				// not rethrown here either → logged and retried.
				if (!"0022".equals(((AlleviaServerException) exc).getMessageId())
						&& !"0050".equals(((AlleviaServerException) exc).getMessageId()))
				{
                    // Any other server exception is thrown as is.
					throw (AlleviaServerException) exc;
				}
			}

			// We will need to try to execute this method again. Log the
			// current Exception.
			EventLog.writeError("Error executing EJB method.  Re-executing method saveApplication");
			EventLog.logException(exc, this, "saveApplication");

			// Look the EJB up again before retrying.
			try
			{
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e)
			{
				throw new RuntimeException("Failed re-lookup.", e);
			}

			// re-execute the method once
			try
			{
				proxyMethodResult = (EJBMethodResult) callback.run(subject, privilegedAction);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed retry.", e);
			}
		}

        Object result = null;
        if (proxyMethodResult != null)
        {
            result = proxyMethodResult.getResult();

            if (proxyMethodResult.getServerException() != null)
            {
                throw proxyMethodResult.getServerException();
            }
        }
		// The cast is to DKeySet because PrivilegedAction_45 stores the bean's saveApplication
		// result unchanged.
		return (DKeySet) result;
	}
  	/**
  	 * Dispatches through PrivilegedAction_46 and returns the DApplication the bean sends back,
  	 * rather than a key set. It uses this-qualified field access, but the steps are the same as
  	 * saveApplication's.
  	 */
  	public DApplication saveApplicationAndReturnDataObject(DApplication application, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_46 action = new PrivilegedAction_46(application,timestamp,s,info);
		EJBMethodResult result = null;
		DApplication ret = null;
		try {
			// The action returns a AlleviaServerException inside the EJBMethodResult rather than
			// throwing it. Exceptions caught below come from the callback or the transport.
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				// Only the "0050" id triggers the phrase test. The same phrases under another id
				// are not treated as password failures and follow the normal id filter.
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveApplicationAndReturnDataObject");
			EventLog.logException(t, this, "saveApplicationAndReturnDataObject");
			try {
				// The new reference is stored in this.bean, the field PrivilegedAction_46.run
				// reads, so the retry goes through it.
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			// ret is assigned before the server exception check. When a server exception is
			// present, the method throws instead of returning ret.
			ret = (DApplication)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}
  	/**
  	 * Dispatches saveApplicationConfigs through PrivilegedAction_47. The whole
  	 * DGlobalPropertyConfig array is passed as one argument, so a retry re-sends the entire array
  	 * rather than only the entries that failed.
  	 */
  	public void saveApplicationConfigs(DGlobalPropertyConfig[] configs, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        // The array reference is stored in the action, not copied, so changes the caller makes to
        // it before callback.run runs would be visible to the bean call.
        PrivilegedAction_47 action = new PrivilegedAction_47(configs,timestamp,s,info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveApplicationConfigs");
			EventLog.logException(t, this, "saveApplicationConfigs");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		// This method returns nothing; after a non-null result, the only outcome that matters is
		// whether it carries a server exception.
		if(result!=null) {
			result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}

  	}
  	/**
  	 * Dispatches saveArea through PrivilegedAction_48 and returns the long the bean produced. The
  	 * action boxes it into a Long, and this method unboxes it with longValue.
  	 */
  	public long saveArea(DArea area, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_48 action = new PrivilegedAction_48(area,timestamp,s,info);
		EJBMethodResult result = null;
		// Declared as Long so that it can hold the boxed value taken from the result.
		Long ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveArea");
			EventLog.logException(t, this, "saveArea");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			ret = (Long)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        // Unboxing happens only after the server exception check, so a failed save throws the
        // AlleviaServerException rather than reaching this line.
        return ret.longValue();
	}
  	/**
  	 * Dispatches saveCUDSupport through PrivilegedAction_49. Success means no exception; the
  	 * bean's result carries no value.
  	 */
  	public void saveCUDSupport(DCUDSupport support, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_49 action = new PrivilegedAction_49(support,timestamp,s,info);
		EJBMethodResult result = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveCUDSupport");
			EventLog.logException(t, this, "saveCUDSupport");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			// The value is fetched but not used; the only outcome that matters is the carried
			// server exception.
			result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}

  	}
  	/**
  	 * Dispatches saveCarrierClass through PrivilegedAction_50 and returns the DKeySet produced by
  	 * the bean.
  	 */
  	public DKeySet saveCarrierClass(DCarrierClass dcc, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_50 action = new PrivilegedAction_50(dcc,timestamp,s,info);
		EJBMethodResult result = null;
		DKeySet ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveCarrierClass");
			EventLog.logException(t, this, "saveCarrierClass");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			// The cast matches PrivilegedAction_50, which stores the bean's DKeySet or null.
			ret = (DKeySet)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}
  	/**
  	 * Dispatches saveConnection through PrivilegedAction_51 and returns the DConnection the bean
  	 * hands back, which may differ from the object passed in.
  	 */
  	public DConnection saveConnection(DConnection connection, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_51 action = new PrivilegedAction_51(connection,timestamp,s,info);
		EJBMethodResult result = null;
		DConnection ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveConnection");
			EventLog.logException(t, this, "saveConnection");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			// Cast to DConnection, the type PrivilegedAction_51 stores. When a server exception is
			// present, this value is never returned.
			ret = (DConnection)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}
  	/**
  	 * Dispatches saveDataDictionaryClass through PrivilegedAction_52, which boxes the bean's long;
  	 * this method unboxes it with longValue.
  	 */
  	public long saveDataDictionaryClass(DDataDictionaryClass dddc, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_52 action = new PrivilegedAction_52(dddc,timestamp,s,info);
		EJBMethodResult result = null;
		Long ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveDataDictionaryClass");
			EventLog.logException(t, this, "saveDataDictionaryClass");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			ret = (Long)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        // longValue runs only after the server exception check has passed.
        return ret.longValue();
	}
  	/**
  	 * Dispatches saveEquipmentClass through PrivilegedAction_53 and returns its DKeySet.
  	 */
  	public DKeySet saveEquipmentClass(DEquipmentClass dec, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_53 action = new PrivilegedAction_53(dec,timestamp,s,info);
		EJBMethodResult result = null;
		DKeySet ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveEquipmentClass");
			EventLog.logException(t, this, "saveEquipmentClass");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			// PrivilegedAction_53 stores either the bean's DKeySet or null, so this cast cannot
			// fail.
			ret = (DKeySet)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}
  	/**
  	 * Dispatches saveFSMConfiguration through PrivilegedAction_54 and returns its DKeySet.
  	 */
  	public DKeySet saveFSMConfiguration(DFSMConfiguration configuration, DTimestamp timestamp, String s, DTrxInfo info) throws AlleviaServerException{

		if (!this.loggedIn) {
			throw new RuntimeException("Not logged in");
		}

        PrivilegedAction_54 action = new PrivilegedAction_54(configuration,timestamp,s,info);
		EJBMethodResult result = null;
		DKeySet ret = null;
		try {
			result = (EJBMethodResult)this.callback.run(this.subject,action);
		} catch(Throwable t) {
			/*
			 Management Studio - When bad password is entered, we do not want to re-lookup and re-execute EJB.
			 Below code is to prevent failed authentication from causing multiple re-try / re-lookup
			 attempts.
			 */
            if (t instanceof AlleviaServerException) {
				if("0050".equals(((AlleviaServerException)t).getMessageId())) {
					String extendedErrorMsg = ((AlleviaServerException)t).getFormattedMessage();
					if (extendedErrorMsg != null && (extendedErrorMsg.contains("Password check failed for user") || extendedErrorMsg.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException)t;
					}
				}
			}
			/*
			* if a server error other than 0022 or 0050 occurred, throw the error
			* and don't try to re-lookup the EJB and re-execute the same method.
			 */
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId())
					&& !"0050".equals(((AlleviaServerException)t).getMessageId())){
				throw (AlleviaServerException)t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveFSMConfiguration");
			EventLog.logException(t, this, "saveFSMConfiguration");
			try {
				this.bean = (ObjectStorage2)this.initialContext.lookup(this.ejbLookupString);
			} catch(NamingException e1) {
				throw new RuntimeException("Failed re-lookup.",e1);
			}
			try {
				result = (EJBMethodResult)this.callback.run(this.subject,action);
			} catch(RemoteException re) {
				re.printStackTrace();
				throw new RuntimeException("Failed retry.", re);
			}
		}
		if(result!=null) {
			// The configuration's DKeySet, or null when the result is null or carries no value.
			ret = (DKeySet)result.getResult();
			if(result.getServerException()!=null) throw result.getServerException();
		}
        return ret;
	}
	/**
	 * Action for saveApplicationAndReturnDataObject. The result is the DApplication returned by
	 * the bean, kept as is.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
        DApplication arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_46(DApplication arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			DApplication resultObject = null;
			try{
                // A bean failure leaves resultObject null, so the EJBMethodResult built in the
                // catch carries a null value with the exception.
                resultObject= bean.saveApplicationAndReturnDataObject(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The exception travels inside the result so the caller rethrows it as a checked
				// AlleviaServerException after the privileged call returns.
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}
	/**
	 * Action for saveApplicationConfigs. It keeps the caller's array reference in arg0 and hands
	 * that same reference to the bean on every run.
	 */
	class PrivilegedAction_47 implements PrivilegedAction {
        DGlobalPropertyConfig[] arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_47(DGlobalPropertyConfig[] arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			Object resultObject = null;
			try{
                // The bean method returns nothing, so the result carries null on success and null
                // plus the exception on failure.
                bean.saveApplicationConfigs(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}
	/**
	 * Action for saveArea. It boxes the primitive long returned by the bean so it can travel
	 * inside the EJBMethodResult.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {
        DArea arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_48(DArea arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			Long resultObject = null;
			try{
                // The Long is created only if saveArea returns. On an exception, resultObject
                // stays null.
                resultObject= new Long(bean.saveArea(arg0,arg1,arg2,arg3));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}
	/**
	 * Action for saveCUDSupport. It wraps a void bean call, so only the presence or absence of a
	 * server exception matters.
	 */
	class PrivilegedAction_49 implements PrivilegedAction {
        DCUDSupport arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_49(DCUDSupport arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			Object resultObject = null;
			try{
                bean.saveCUDSupport(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}
	/**
	 * Action for saveCarrierClass. It returns the bean's DKeySet in the EJBMethodResult, or null
	 * with the exception on failure.
	 */
	class PrivilegedAction_50 implements PrivilegedAction {
        DCarrierClass arg0;
        DTimestamp arg1;
        String arg2;
        DTrxInfo arg3;

        PrivilegedAction_50(DCarrierClass arg0, DTimestamp arg1, String arg2, DTrxInfo arg3) {
            this.arg0 = arg0;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
        }

        public Object run() {
			DKeySet resultObject = null;
			try{
                resultObject= bean.saveCarrierClass(arg0,arg1,arg2,arg3);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(resultObject,e);
			} catch(Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			return new EJBMethodResult(resultObject);
	    }
	}
    // Callback classes
    class PrivilegedAction_61 implements PrivilegedAction
    {
        /**
         * Action for saveLocale. The fields hold the four arguments; the constructor takes them
         * under short names, and only info is assigned through this.
         */
        DLocale locale;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_61(DLocale d, DTimestamp t, String n, DTrxInfo info)
        {
            locale = d;
            timestamp = t;
            note = n;
            this.info = info;
        }

        /**
         * Returns an EJBMethodResult instead of throwing a AlleviaServerException, so the server
         * error gets past the callback unchanged and the outer method rethrows it. Any other
         * exception becomes a RuntimeException, so the outer method sees it as a non-Allevia
         * Throwable and retries.
         */
        public Object run()
        {
            Long retval = null;
            try
            {
                // The primitive long from saveLocale is boxed so the value can be carried inside
                // the result; saveLocale casts it back to Long.
                retval = new Long(bean.saveLocale(locale, timestamp, note, info));
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Action for saveLabelDesign; like PrivilegedAction_61, it boxes the long the bean returns.
     */
    class PrivilegedAction_60 implements PrivilegedAction
    {
        DLabelDesign design;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_60(DLabelDesign d, DTimestamp t, String n, DTrxInfo i)
        {
            design = d;
            timestamp = t;
            note = n;
            info = i;
        }

        public Object run()
        {
            Long retval = null;
            try
            {
                // retval stays null if saveLabelDesign throws, so the failure result carries a
                // null value next to the exception.
                retval = new Long(bean.saveLabelDesign(design, timestamp, note, info));
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Action for saveLDTemplate, boxing the bean's long return value into a Long.
     */
    class PrivilegedAction_58 implements PrivilegedAction
    {
        DLDTemplate template;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_58(DLDTemplate t, DTimestamp ts, String n, DTrxInfo i)
        {
            template = t;
            timestamp = ts;
            note = n;
            info = i;
        }

        public Object run()
        {
            Long retval = null;
            try
            {
                retval = new Long(bean.saveLDTemplate(template, timestamp, note, info));
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Action for saveLDTagSetDefinition. It returns the bean's DKeySet unchanged inside the
     * result.
     */
    class PrivilegedAction_57 implements PrivilegedAction
    {
        DLDTagSetDefinition definition;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_57(DLDTagSetDefinition d, DTimestamp t, String n, DTrxInfo i)
        {
            definition = d;
            timestamp = t;
            note = n;
            info = i;
        }

        public Object run()
        {
            DKeySet retval = null;
            try
            {
                retval = bean.saveLDTagSetDefinition(definition, timestamp, note, info);
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }
    /**
     * Action for saveFlexibleStateModel, carrying the bean's DKeySet back to the caller.
     */
    class PrivilegedAction_55 implements PrivilegedAction
    {
        DFlexibleStateModel model;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_55(DFlexibleStateModel m, DTimestamp t, String n, DTrxInfo i)
        {
            model = m;
            timestamp = t;
            note = n;
            info = i;
        }

        public Object run()
        {
            DKeySet retval = null;
            try
            {
                retval = bean.saveFlexibleStateModel(model, timestamp, note, info);
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }
    /** ObjectStorage2 stuff **/

    public long saveLocale(DLocale locale, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        // Dispatches saveLocale through PrivilegedAction_61 and returns the long key that action
        // boxed. The call sequence is the common one; what differs is the unboxing at the end.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_61 action = new PrivilegedAction_61(locale, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            // wrappedRetval is the EJBMethodResult built by PrivilegedAction_61.run. A normal
            // return skips the whole catch block.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable wrappedEx)
        {
            // Example: thrown id "0050" with text containing "Password check failed for user" →
            // rethrown at once, with no log entry and no second call.
            if ((wrappedEx instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) wrappedEx).getMessageId()))
            {
                String message = ((AlleviaServerException) wrappedEx).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) wrappedEx;
                }
            }
            // Any other AlleviaServerException is rethrown unless its id is "0022" or "0050".
            // Only those two ids, plus every Throwable that is not a AlleviaServerException,
            // fall through to the retry.
            if ((wrappedEx instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) wrappedEx).getMessageId())
                && !"0050".equals(((AlleviaServerException) wrappedEx).getMessageId()))
            {
                throw (AlleviaServerException) wrappedEx;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLocale");
            EventLog.logException(wrappedEx, this, "saveLocale");
            try
            {
                // Replacing bean here changes the reference that PrivilegedAction_61.run uses on
                // the retry just below.
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                // There is only one retry. If it throws a RemoteException, the exception is
                // printed and rethrown unchecked. If it throws any other Throwable, that
                // Throwable leaves this method.
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // If the callback returned null, wrappedRetval is null, retval is null too, and this
        // unboxing throws a NullPointerException instead of returning a value.
        return retval.longValue();
    }
    /**
     * Generic label designs
     */
    public long saveLabelDesign(DLabelDesign design, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        // Dispatches saveLabelDesign through PrivilegedAction_60 and returns the long key from the
        // Long the action stored.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_60 action = new PrivilegedAction_60(design, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            // Same flow as saveLocale: one privileged call, then a single retry after a re-lookup
            // for ids "0022" and "0050" (except password failures) and for errors that are not
            // AlleviaServerExceptions.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            // Only a Throwable escaping callback.run is examined here; an AlleviaServerException
            // returned by the action goes straight to the unpacking step.
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLabelDesign");
            EventLog.logException(dse, this, "saveLabelDesign");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // A null result from the callback leaves retval null, and this unboxing then throws a
        // NullPointerException.
        return retval.longValue();
    }
    /**
     * Locale Variants
     */
    public long saveLocaleVariant(DLocaleVariant variant, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        // Dispatches saveLocaleVariant through PrivilegedAction_62, which stores the bean's long
        // as a Long.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // The variant, timestamp, note and info are captured here and reused unchanged for a
        // retry.
        PrivilegedAction_62 action = new PrivilegedAction_62(variant, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            // Example: thrown id "0022" → both the instanceof and the first inequality decide
            // against a rethrow → logged, re-looked up and retried.
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLocaleVariant");
            EventLog.logException(dse, this, "saveLocaleVariant");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // A null result from the callback leaves retval null, and this unboxing then throws a
        // NullPointerException.
        return retval.longValue();
    }
    /**
     * Label Data Templates
     */
    public long saveLDTemplate(DLDTemplate template, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        // Dispatches saveLDTemplate through PrivilegedAction_58 and unboxes the Long it stored.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_58 action = new PrivilegedAction_58(template, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            // A non-retryable AlleviaServerException leaves here before any logging or re-lookup
            // takes place.
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLDTemplate");
            EventLog.logException(dse, this, "saveLDTemplate");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // A null result from the callback leaves retval null, and this unboxing then throws a
        // NullPointerException.
        return retval.longValue();
    }
    /**
     * Dispatches saveLabelDataDefinition through PrivilegedAction_59, which takes five arguments.
     * userName comes second, between the definition and the timestamp, and the action preserves
     * that order in the bean call.
     */
    public com.allevia.plantops.common.dataobjects.DKeySet saveLabelDataDefinition(DLabelDataDefinition definition, String userName, DTimestamp timestamp,
                                                                                     String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // The constructor's argument order matches this method's parameters. PrivilegedAction_59
        // stores userName in its stringns field and note in its name field.
        PrivilegedAction_59 action = new PrivilegedAction_59(definition, userName, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        DKeySet retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLabelDataDefinition");
            EventLog.logException(dse, this, "saveLabelDataDefinition");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            // The DKeySet comes from the bean's saveLabelDataDefinition via PrivilegedAction_59.
            retval = (DKeySet) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Because the return type is an object, a null result from the callback returns null here
        // instead of throwing.
        return retval;
    }
    /**
     * Dispatches saveLDTagSetDefinition through PrivilegedAction_57 and returns its DKeySet.
     */
    public DKeySet saveLDTagSetDefinition(DLDTagSetDefinition definition, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_57 action = new PrivilegedAction_57(definition, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        DKeySet retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            // Example: thrown id "0044" → rethrown unchanged; thrown RemoteException → retry.
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLDTagSetDefinition");
            EventLog.logException(dse, this, "saveLDTagSetDefinition");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            retval = (DKeySet) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Returns null if the bean itself returned null.
        return retval;
    }
    /**
     * FlexibleStateModel
     */
    public DKeySet saveFlexibleStateModel(DFlexibleStateModel model, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        // Dispatches saveFlexibleStateModel through PrivilegedAction_55 and returns the DKeySet
        // the bean produced.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_55 action = new PrivilegedAction_55(model, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        DKeySet retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            // The retry set is the same here as in every other method: non-Allevia throwables plus
            // ids "0022" and "0050".
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveFlexibleStateModel");
            EventLog.logException(dse, this, "saveFlexibleStateModel");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            retval = (DKeySet) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Returns null if the callback returned null.
        return retval;
    }
    /**
     * Dispatches saveFlexibleStateModel2 through PrivilegedAction_56. The extra short option is
     * passed through unchanged, and the method returns the DFlexibleStateModel the bean sends
     * back.
     */
    public DFlexibleStateModel saveFlexibleStateModel2(DFlexibleStateModel model, DTimestamp timestamp, String note, short option, DTrxInfo info)
    throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // option is stored in the action's saveModes field and forwarded as the fourth argument of
        // the bean call.
        PrivilegedAction_56 action = new PrivilegedAction_56(model, timestamp, note, option, info);
        EJBMethodResult wrappedRetval = null;
        DFlexibleStateModel retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveFlexibleStateModel2");
            EventLog.logException(dse, this, "saveFlexibleStateModel2");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                throw new RuntimeException("Failed retry.", e);
            }
        }
        if (wrappedRetval != null)
        {
            // Cast to DFlexibleStateModel, the type PrivilegedAction_56 stores, or null when the
            // bean failed or returned nothing.
            retval = (DFlexibleStateModel) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Returns null if the callback returned null.
        return retval;
    }
/**
 * Wraps one saveMasterRecipe call so that it can run as the subject. A AlleviaServerException is
 * returned inside the result instead of being thrown, so the caller can tell a server-side failure
 * from a transport failure. Any other exception becomes a RuntimeException, which the caller's
 * retry path treats as a candidate for re-execution.
 */
class PrivilegedAction_63 implements PrivilegedAction
	{
		/**
		 * Arguments for one saveMasterRecipe call, kept so the retry can resend the identical
		 * request.
		 */
		DMasterRecipe recipe;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_63(DMasterRecipe recipe, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.recipe = recipe;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				// oReturn is assigned only when the bean call returns. If it throws, the failure
				// result carries null.
				oReturn = bean.saveMasterRecipe(recipe, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Dispatches saveMasterRecipe through PrivilegedAction_63 using the if-else form: the retry
	 * branch is chosen explicitly, and the else branch rethrows. Returns the DKeySet from the
	 * result.
	 */
	public DKeySet saveMasterRecipe(DMasterRecipe recipe, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_63 action = new PrivilegedAction_63(recipe, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			// The phrase test runs only for thrown id "0050". Both phrase checks sit inside the
			// null test, so a null formatted message cannot cause a NullPointerException here.
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			// A retry happens for any non-AlleviaServerException, or for ids 0022 and 0050. Any
			// other AlleviaServerException goes to the else branch. That branch is reached only
			// when ex is a AlleviaServerException, so its cast always holds.
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveMasterRecipe");
				EventLog.logException(ex, this, "saveMasterRecipe");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				// Final server error; bean is not re-looked up and EventLog is not written.
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}
	/**
	 * Action for saveNamedPath, storing the path and its call arguments for up to two runs.
	 */
	class PrivilegedAction_64 implements PrivilegedAction
	{
		DNamedPath path;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_64(DNamedPath path, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.path = path;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				oReturn = bean.saveNamedPath(path, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Dispatches saveNamedPath through PrivilegedAction_64 using the if-else form, and returns its
	 * DKeySet.
	 */
	public DKeySet saveNamedPath(DNamedPath path, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_64 action = new PrivilegedAction_64(path, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			// Example: a RuntimeException from PrivilegedAction_64.run that reaches here makes the
			// first disjunct true → retry. An AlleviaServerException with id "0003" makes all
			// disjuncts false → else branch.
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveNamedPath");
				EventLog.logException(ex, this, "saveNamedPath");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				// The cast holds because the if condition is true for every Throwable that is not
				// an AlleviaServerException.
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}
	/**
	 * Dispatches saveObjectStateHistory through PrivilegedAction_65, passing the extra short
	 * changeKey through unchanged. Returns the DObjectStateHistory the bean hands back.
	 */
	public DObjectStateHistory saveObjectStateHistory(DObjectStateHistory objectStateHistory, DTimestamp timestamp, String note, short changeKey, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		// changeKey is stored in the action's partialFlag field and sent as the fourth bean
		// argument.
		PrivilegedAction_65 action = new PrivilegedAction_65(objectStateHistory, timestamp, note, changeKey, trxInfo);
		DObjectStateHistory oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveObjectStateHistory");
				EventLog.logException(ex, this, "saveObjectStateHistory");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			// Cast to DObjectStateHistory, matching what PrivilegedAction_65 stores.
			oReturn = (DObjectStateHistory)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}
	/**
	 * Action for savePartClass; returns the bean's DKeySet inside the result.
	 */
	class PrivilegedAction_66 implements PrivilegedAction
	{
		DPartClass partClass;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_66(DPartClass partClass, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.partClass = partClass;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				oReturn = bean.savePartClass(partClass, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Dispatches savePartClass through PrivilegedAction_66 using the if-else form.
	 */
	public DKeySet savePartClass(DPartClass partClass, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_66 action = new PrivilegedAction_66(partClass, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			// Retry branch for non-Allevia throwables and for ids "0022" and "0050"; the else
			// branch below rethrows everything else.
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method savePartClass");
				EventLog.logException(ex, this, "savePartClass");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}
	/**
	 * Action for savePort; returns the DPort the bean produced, which the caller receives in place
	 * of the object it passed in.
	 */
	class PrivilegedAction_67 implements PrivilegedAction
	{
		DPort port;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_67(DPort port, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.port = port;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DPort oReturn = null;
			try
			{
				oReturn = bean.savePort(port, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Dispatches savePort through PrivilegedAction_67 and returns the saved DPort.
	 */
	public DPort savePort(DPort port, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_67 action = new PrivilegedAction_67(port, timestamp, note, trxInfo);
		DPort oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			// A retried savePort sends the same DPort object again, because the action holds a
			// reference to it, not a copy.
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method savePort");
				EventLog.logException(ex, this, "savePort");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			// Cast to DPort, matching PrivilegedAction_67's stored result.
			oReturn = (DPort)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}
	/**
	 * Action for saveProcessBom; returns the bean's DKeySet inside the result.
	 */
	class PrivilegedAction_68 implements PrivilegedAction
	{
		DProcessBom bom;
		DTimestamp timestamp;
		String note;
		DTrxInfo trxInfo;

		PrivilegedAction_68(DProcessBom bom, DTimestamp timestamp, String note, DTrxInfo trxInfo)
		{
			this.bom = bom;
			this.timestamp = timestamp;
			this.note = note;
			this.trxInfo = trxInfo;
		}

		public Object run()
		{
			DKeySet oReturn = null;
			try
			{
				oReturn = bean.saveProcessBom(bom, timestamp, note, trxInfo);
			}
			catch(AlleviaServerException ex)
			{
				ex.printStackTrace();
				return new EJBMethodResult(oReturn, ex);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(oReturn);
		}
	}
	/**
	 * Dispatches saveProcessBom through PrivilegedAction_68 using the if-else form.
	 */
	public DKeySet saveProcessBom(DProcessBom bom, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_68 action = new PrivilegedAction_68(bom, timestamp, note, trxInfo);
		DKeySet oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			// Example: thrown id "0050" with text "Timeout" → password block did not throw → third
			// disjunct true → retry.
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveProcessBom");
				EventLog.logException(ex, this, "saveProcessBom");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (DKeySet)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}
	/**
	 * Dispatches saveReport through PrivilegedAction_69, which boxes the bean's long. The Long
	 * held in oReturn is auto-unboxed to long by the return statement.
	 */
	public long saveReport(DReport report, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_69 action = new PrivilegedAction_69(report, timestamp, note, trxInfo);
		// Kept as a Long because that is what the result carries.
		Long oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveReport");
				EventLog.logException(ex, this, "saveReport");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (Long)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		// Auto-unboxing of the Long to the primitive return type happens here.
		return oReturn;
	}
	/**
	 * Dispatches saveReportDataDefinition through PrivilegedAction_70, boxing and unboxing the
	 * long key as saveReport does.
	 */
	public long saveReportDataDefinition(DReportDataDefinition definition, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_70 action = new PrivilegedAction_70(definition, timestamp, note, trxInfo);
		Long oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			// Server errors with ids other than "0022" and "0050" go to the else branch, which
			// rethrows them as they are.
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveReportDataDefinition");
				EventLog.logException(ex, this, "saveReportDataDefinition");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (Long)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		return oReturn;
	}
	/**
	 * Dispatches saveReportDesign through PrivilegedAction_71 and returns the long key.
	 */
	public long saveReportDesign(DReportDesign design, DTimestamp timestamp, String note, DTrxInfo trxInfo) throws AlleviaServerException
	{
		if(!loggedIn)
			throw new RuntimeException("Not logged in");
		PrivilegedAction_71 action = new PrivilegedAction_71(design, timestamp, note, trxInfo);
		Long oReturn = null;
		EJBMethodResult result = null;
		try
		{
			result = (EJBMethodResult)callback.run(subject, action);
		}
		catch(Throwable ex)
		{
			if(ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				String dispMessage = ((AlleviaServerException)ex).getFormattedMessage();
				if(dispMessage != null)
				{
					if(dispMessage.contains("Password check failed for user") || dispMessage.contains("checkPassword failed for user"))
					{
						throw (AlleviaServerException)ex;
					}
				}
			}
			if(!(ex instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)ex).getMessageId()) || "0050".equals(((AlleviaServerException)ex).getMessageId()))
			{
				EventLog.writeError("Error executing EJB method.  Re-executing method saveReportDesign");
				EventLog.logException(ex, this, "saveReportDesign");
				try
				{
					bean = (ObjectStorage2)initialContext.lookup(ejbLookupString);
				}
				catch(NamingException ex1)
				{
					throw new RuntimeException("Failed re-lookup.", ex1);
				}
				try
				{
					result = (EJBMethodResult)callback.run(subject, action);
				}
				catch(RemoteException remex1)
				{
					remex1.printStackTrace();
					throw new RuntimeException("Failed retry.", remex1);
				}
			} else
			{
				throw (AlleviaServerException)ex;
			}
		}
		if(result != null)
		{
			oReturn = (Long)result.getResult();
			if(result.getServerException() != null)
				throw result.getServerException();
		}
		// The Long from PrivilegedAction_71 is unboxed here on return.
		return oReturn;
	}
    /**
     * This method saves a storage zone and returns the zone the bean returns. A
     * AlleviaServerException reaches the caller either directly from the first attempt or
     * unpacked from the EJBMethodResult.
     */
    public DStorageZone saveStorageZone(DStorageZone zone, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          // This guard throws an unchecked exception, so callers that catch only
          // AlleviaServerException do not handle it.
          throw new RuntimeException("Not logged in");
       }
       // PrivilegedAction_80 runs bean.saveStorageZone and carries back the DStorageZone. It is
       // created before the try so the retry can reuse it.
       PrivilegedAction action = new PrivilegedAction_80(zone, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStorageZone result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
     
    	      
         // This rethrows a AlleviaServerException only when its id is neither "0022" nor "0050".
         // Those two ids, and any non-AlleviaServerException (for example the RuntimeException
         // that PrivilegedAction_80 wraps around other failures), are logged and retried once.
         // Changing the negation or the grouping changes which server errors trigger a retry.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStorageZone");
            EventLog.logException(t, this, "saveStorageZone");
         }
         try
         {
            // Reached after the else branch above has logged the failure; the lookup is not
            // reached when the if branch throws.
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      // A AlleviaServerException from the bean comes back packed inside the EJBMethodResult
      // rather than thrown, so it is rethrown here after the result is read. If both callback.run
      // attempts produced no result, the return value stays null.
      if (ejbMethodResult != null)
      {
         result = (DStorageZone) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }
    /**
     * Dispatches saveStorageUnitClass through PrivilegedAction_79 and returns the
     * DStorageUnitClass the bean sends back. Its id filter is written as a negated disjunction.
     */
    public DStorageUnitClass saveStorageUnitClass(DStorageUnitClass dsuc, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_79(dsuc, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStorageUnitClass result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         // !(A || B) equals !A && !B. Trace: id "0050" → inner disjunction true → negation false →
         // else branch logs and retries. Id "0088" → disjunction false → negation true → rethrown.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStorageUnitClass");
            EventLog.logException(t, this, "saveStorageUnitClass");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         // Cast to DStorageUnitClass, the type PrivilegedAction_79 stores.
         result = (DStorageUnitClass) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }
    /**
     * Dispatches saveStorageUnit through PrivilegedAction_78 and returns the saved DStorageUnit,
     * with the same negated-disjunction filter.
     */
    public DStorageUnit saveStorageUnit(DStorageUnit dsu, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_78(dsu, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStorageUnit result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         // A thrown AlleviaServerException outside the two retryable ids exits here; everything
         // else goes through the else branch to the retry.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStorageUnit");
            EventLog.logException(t, this, "saveStorageUnit");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            // The retried call uses the reference just looked up, because PrivilegedAction_78.run
            // reads the bean field when it runs.
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         result = (DStorageUnit) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }
    /**
     * Dispatches saveStateProxy through PrivilegedAction_77 and returns the DStateProxy the bean
     * produced.
     */
    public DStateProxy saveStateProxy(DStateProxy sp, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_77(sp, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       DStateProxy result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         // Example: thrown id "0022" → the negated disjunction is false → else branch → logged,
         // bean re-looked up, one retry.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveStateProxy");
            EventLog.logException(t, this, "saveStateProxy");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         // Cast to DStateProxy, matching PrivilegedAction_77's stored type.
         result = (DStateProxy) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }
    /**
     * This action runs bean.saveSite under the caller's subject. A AlleviaServerException is
     * returned inside the EJBMethodResult, so the caller can rethrow it. Any other exception is
     * wrapped in a RuntimeException, which makes the caller's catch treat it as retryable.
     */
    class PrivilegedAction_76 implements PrivilegedAction
    {
       /**
        * Fields for one saveSite call. The constructor's description parameter is stored in reason
        * and trxInfo in info.
        */
       DSite site;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_76(DSite site, DTimestamp timestamp, String description, DTrxInfo trxInfo)
       {
          this.site = site;
          this.timestamp = timestamp;
          reason = description;
          info = trxInfo;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             // The long from saveSite is boxed so it can be carried in the result; saveSite
             // unboxes it again.
             result = new Long(bean.saveSite(site, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }
    /**
     * Dispatches saveSite through PrivilegedAction_76 and returns the long key taken from the
     * boxed Long.
     */
    public long saveSite(DSite site, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_76(site, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         // Example: thrown id "0050" without a password phrase → inner disjunction true → else
         // branch retries. Thrown id "0007" → rethrown.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveSite");
            EventLog.logException(t, this, "saveSite");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      // longValue runs only after the server exception check; the value comes from whichever
      // attempt produced the result.
      return result.longValue();
    }
    /**
     * Action for saveShift, which carries an extra short type argument between reason and info.
     */
    class PrivilegedAction_75 implements PrivilegedAction
    {
       DShift ds;

       DTimestamp timestamp;

       String reason;

       short type;

       DTrxInfo info;

       PrivilegedAction_75(DShift ds, DTimestamp timestamp, String reason, short type, DTrxInfo info)
       {
          this.ds = ds;
          this.timestamp = timestamp;
          this.reason = reason;
          this.type = type;
          this.info = info;
       }

       public Object run()
       {
          DShift result = null;
          try
          {
             // The short type is forwarded as the fourth argument, matching the bean's saveShift
             // signature.
             result = bean.saveShift(ds, timestamp, reason, type, info);
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }
    /**
     * Dispatches saveShift through PrivilegedAction_75 and returns the DShift the bean sends back.
     */
    public DShift saveShift(DShift ds, DTimestamp timestamp, String reason, short type, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_75(ds, timestamp, reason, type, info);

       EJBMethodResult ejbMethodResult = null;
       DShift result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }

    	      
         // Same negated-disjunction filter as saveStorageUnitClass: only ids "0022" and "0050"
         // avoid the rethrow.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveShift");
            EventLog.logException(t, this, "saveShift");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         result = (DShift) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result;
    }
    /**
     * Action for saveSemanticPropertySet. It boxes the long key that the bean returns.
     */
    class PrivilegedAction_74 implements PrivilegedAction
    {
       DSemanticPropertySet dsps;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_74(DSemanticPropertySet dsps, DTimestamp timestamp, String reason, DTrxInfo info)
       {
          this.dsps = dsps;
          this.timestamp = timestamp;
          this.reason = reason;
          this.info = info;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             result = new Long(bean.saveSemanticPropertySet(dsps, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }
    /**
     * Dispatches saveSemanticPropertySet through PrivilegedAction_74 and returns the long key.
     */
    public long saveSemanticPropertySet(DSemanticPropertySet dsps, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_74(dsps, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         // Non-Allevia throwables make the first conjunct false, so they always reach the else
         // branch and the retry.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveSemanticPropertySet");
            EventLog.logException(t, this, "saveSemanticPropertySet");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result.longValue();
    }
    /**
     * Action for saveSemanticProperty. It boxes the bean's long so the caller can read it back
     * from the result.
     */
    class PrivilegedAction_73 implements PrivilegedAction
    {
       DSemanticProperty dsp;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_73(DSemanticProperty dsp, DTimestamp timestamp, String reason, DTrxInfo info)
       {
          this.dsp = dsp;
          this.timestamp = timestamp;
          this.reason = reason;
          this.info = info;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             result = new Long(bean.saveSemanticProperty(dsp, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }
    /**
     * Dispatches saveSemanticProperty through PrivilegedAction_73 and returns the long key.
     */
    public long saveSemanticProperty(DSemanticProperty dsp, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_73(dsp, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         // Example: a RemoteException from callback.run → not an AlleviaServerException → else
         // branch → logged and retried once.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveSemanticProperty");
            EventLog.logException(t, this, "saveSemanticProperty");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result.longValue();
    }
    /**
     * Action for saveRuntimeActivitySet; the long the bean returns is boxed before it goes into
     * the result.
     */
    class PrivilegedAction_72 implements PrivilegedAction
    {
       DRuntimeActivitySet dras;

       DTimestamp timestamp;

       String reason;

       DTrxInfo info;

       PrivilegedAction_72(DRuntimeActivitySet dras, DTimestamp timestamp, String reason, DTrxInfo info)
       {
          this.dras = dras;
          this.timestamp = timestamp;
          this.reason = reason;
          this.info = info;
       }

       public Object run()
       {
    	   Long result = null;
          try
          {
             result = new Long(bean.saveRuntimeActivitySet(dras, timestamp, reason, info));
          } catch (AlleviaServerException dse) {
             dse.printStackTrace();
             return new EJBMethodResult(result, dse);
          } catch (Exception e) {
             e.printStackTrace();
             throw new RuntimeException(e.getMessage(), e);
          }
          return new EJBMethodResult(result);
       }
    }
    /**
     * Dispatches saveRuntimeActivitySet through PrivilegedAction_72 and returns the long key.
     */
    public long saveRuntimeActivitySet(DRuntimeActivitySet dras, DTimestamp timestamp, String reason, DTrxInfo info)
             throws AlleviaServerException
    {
       // only execute method call if we are actually logged in
       if (!loggedIn)
       {
          throw new RuntimeException("Not logged in");
       }
       PrivilegedAction action = new PrivilegedAction_72(dras, timestamp, reason, info);

       EJBMethodResult ejbMethodResult = null;
       Long result = null;
       try
       {
          ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
       }
       catch (Throwable t)
       {
    	   if ( (t instanceof AlleviaServerException) &&
    		      ("0050".equals( ((AlleviaServerException) t).getMessageId())) )
    		{
    		 String message = ((AlleviaServerException) t).getFormattedMessage();
    		 if ( message != null && 
    		      ( (message.contains("Password check failed for user")) || (message.contains("checkPassword failed for user")) )
    		    )
    		{
				throw ((AlleviaServerException) t);
    		}
            }
    	      
         // Only a thrown AlleviaServerException with an id outside "0022" and "0050" stops here.
         if ( (t instanceof AlleviaServerException) &&
              (!("0022".equals( ((AlleviaServerException) t).getMessageId())
                 || "0050".equals( ((AlleviaServerException) t).getMessageId()))))
         {
            throw ((AlleviaServerException) t);
         }
         else
         {
            EventLog.writeError("Error executing EJB method.  Re-executing method saveRuntimeActivitySet");
            EventLog.logException(t, this, "saveRuntimeActivitySet");
         }
         try
         {
            bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
         }
         catch (NamingException namingException)
         {
            throw new RuntimeException("Failed re-lookup.", namingException);
         }

         try
         {
            ejbMethodResult = (EJBMethodResult) callback.run(subject, action);
         }
         catch (RemoteException re)
         {
            re.printStackTrace();
            throw new RuntimeException("Failed retry.", re);
         }
      }
      if (ejbMethodResult != null)
      {
         result = (Long) ejbMethodResult.getResult();
         if (ejbMethodResult.getServerException() != null)
         {
            throw ejbMethodResult.getServerException();
         }
      }
      return result.longValue();
    }
    /**
     * PrivilegedAction.run cannot throw a checked exception. So a AlleviaServerException from
     * the bean is returned inside EJBMethodResult, and the calling method rethrows it after the
     * privileged call returns. Any other exception is wrapped in a RuntimeException, which reaches
     * the catch block of the caller as a non-AlleviaServerException and therefore triggers the
     * retry path.
     */
    class PrivilegedAction_85 implements PrivilegedAction {

        /**
         * Fields for one saveUserGroup call; the long key the bean returns is boxed by run.
         */
        DUserGroup group;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_85(DUserGroup group, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.group = group;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            Long result = null;
            try {
                // Boxing is needed to carry the primitive long inside the result; saveUserGroup
                // casts it back to Long.
                result = new Long(bean.saveUserGroup(group, timestamp, userId, info));
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for saveUoMConversion; returns the DUoMConversion the bean produced.
     */
    class PrivilegedAction_84 implements PrivilegedAction {

        DUoMConversion conversion;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_84(DUoMConversion conversion, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.conversion = conversion;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            DUoMConversion result = null;
            try {
                result = bean.saveUoMConversion(conversion, timestamp, userId, info);
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for saveTemplateRecipe; returns the bean's DKeySet.
     */
    class PrivilegedAction_83 implements PrivilegedAction {

        DTemplateRecipe recipe;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_83(DTemplateRecipe recipe, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.recipe = recipe;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            DKeySet result = null;
            try {
                result = bean.saveTemplateRecipe(recipe, timestamp, userId, info);
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for saveTaskGroup; boxes the long the bean returns into a Long.
     */
    class PrivilegedAction_82 implements PrivilegedAction {

        DTaskGroup group;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_82(DTaskGroup group, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.group = group;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            Long result = null;
            try {
                result = new Long(bean.saveTaskGroup(group, timestamp, userId, info));
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Action for saveTask; returns the bean's DKeySet inside the result.
     */
    class PrivilegedAction_81 implements PrivilegedAction {

        DTask task;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_81(DTask task, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.task = task;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            DKeySet result = null;
            try {
                result = bean.saveTask(task, timestamp, userId, info);
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }
    /**
     * Dispatches saveTask through PrivilegedAction_81 using the if-else form, and returns the
     * DKeySet from the result. The fully qualified type names are the same classes as the imported
     * ones used elsewhere.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveTask(com.allevia.plantops.common.dataobjects.DTask task, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // Declared final but otherwise like the other actions; the same instance serves both
        // attempts.
        final PrivilegedAction_81 action = new PrivilegedAction_81(task, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // Any failure that is not a AlleviaServerException, and any AlleviaServerException
            // with message id "0022" or "0050", leads to one fresh lookup of the bean and a single
            // re-run of the same action. Every other AlleviaServerException is rethrown
            // unchanged.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveTask");
                EventLog.logException(dse, this, "saveTask");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    // Only a RemoteException from this second attempt is caught, and it is
                    // printed and rethrown unchecked. Any other exception from the retry reaches
                    // the caller.
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // The cast holds because PrivilegedAction_81 stores a DKeySet or null.
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }
    /**
     * Dispatches saveTaskGroup through PrivilegedAction_82 and returns the long key read from the
     * Long in the result.
     */
    @Override
    public long saveTaskGroup(com.allevia.plantops.common.dataobjects.DTaskGroup group, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_82 action = new PrivilegedAction_82(group, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // Example: thrown id "0022" → second disjunct true → retry branch. Thrown id "0040" →
            // all disjuncts false → else branch rethrows.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveTaskGroup");
                EventLog.logException(dse, this, "saveTaskGroup");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // Casts to Long and unboxes in one step, after the server exception check.
        return ((Long) result).longValue();
    }
    /**
     * Dispatches saveTemplateRecipe through PrivilegedAction_83 and returns its DKeySet.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveTemplateRecipe(com.allevia.plantops.common.dataobjects.DTemplateRecipe recipe, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_83 action = new PrivilegedAction_83(recipe, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // The retry branch re-runs PrivilegedAction_83 on a freshly looked-up bean.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveTemplateRecipe");
                EventLog.logException(dse, this, "saveTemplateRecipe");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }
    /**
     * Dispatches saveUoMConversion through PrivilegedAction_84 and returns the DUoMConversion the
     * bean produced.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DUoMConversion saveUoMConversion(com.allevia.plantops.common.dataobjects.DUoMConversion conversion, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_84 action = new PrivilegedAction_84(conversion, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // Any AlleviaServerException not in the retry set goes to the else branch unchanged.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveUoMConversion");
                EventLog.logException(dse, this, "saveUoMConversion");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // Cast to DUoMConversion, matching PrivilegedAction_84's result type.
        return (com.allevia.plantops.common.dataobjects.DUoMConversion) result;
    }
    /**
     * Dispatches saveUserGroup through PrivilegedAction_85 and returns the long key.
     */
    @Override
    public long saveUserGroup(com.allevia.plantops.common.dataobjects.DUserGroup group, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_85 action = new PrivilegedAction_85(group, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // Example: thrown id "0050" with a null formatted message → not rethrown by the
            // password check → third disjunct true → retry.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveUserGroup");
                EventLog.logException(dse, this, "saveUserGroup");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // The cast to Long matches what PrivilegedAction_85 stores; unboxing happens on this line.
        return ((Long) result).longValue();
    }
    /**
     * Dispatches saveVPVersionConfiguration through PrivilegedAction_86 and returns its DKeySet.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveVPVersionConfiguration(com.allevia.plantops.common.dataobjects.DVPVersionConfiguration configuration, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_86 action = new PrivilegedAction_86(configuration, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // Only thrown failures are filtered here; a server failure the bean reports comes back
            // in the result and is thrown after the try.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveVPVersionConfiguration");
                EventLog.logException(dse, this, "saveVPVersionConfiguration");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }
    /**
     * Dispatches saveVPVersionConfigurationArray through PrivilegedAction_87, sending the whole
     * configuration array in one bean call and returning one DKeySet array.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet[] saveVPVersionConfigurationArray(com.allevia.plantops.common.dataobjects.DVPVersionConfiguration[] configurations, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The action keeps a reference to the caller's array. A retry resends all of its entries,
        // not just those that failed.
        final PrivilegedAction_87 action = new PrivilegedAction_87(configurations, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveVPVersionConfigurationArray");
                EventLog.logException(dse, this, "saveVPVersionConfigurationArray");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // Cast to DKeySet[], matching PrivilegedAction_87's stored value.
        return (com.allevia.plantops.common.dataobjects.DKeySet[]) result;
    }
    /**
     * Dispatches saveWorkCenterClass through PrivilegedAction_88 and returns its DKeySet.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveWorkCenterClass(com.allevia.plantops.common.dataobjects.DWorkCenterClass dwcc, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_88 action = new PrivilegedAction_88(dwcc, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // Example: thrown id "0022" → retry branch; thrown id "0002" → else branch rethrows.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkCenterClass");
                EventLog.logException(dse, this, "saveWorkCenterClass");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                    throw new RuntimeException("Failed retry.", re);
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }
// Methods

	public DWorkSchedule saveWorkSchedule(DWorkSchedule workSchedule, DTimestamp timeUpdated, String note, short newlyAdded, DTrxInfo trxInfo)
		throws AlleviaServerException {

		// Dispatches saveWorkSchedule through PrivilegedAction_89, passing the extra short
		// newlyAdded through unchanged. Returns the DWorkSchedule from the result.
		if (!(loggedIn)) {
			throw new RuntimeException("Not logged in");
		}

		// The action object serves both the first attempt and any retry.
		PrivilegedAction_89 ewal = new PrivilegedAction_89(workSchedule, timeUpdated, note, newlyAdded, trxInfo);
		EJBMethodResult ejbmr = null;
		Object result = null;
		try {

			ejbmr = (EJBMethodResult) callback.run(subject, ewal);

		}
		catch (Throwable e) {

	
			if (e instanceof AlleviaServerException) {
				if  ("0050".equals(((AlleviaServerException)e).getMessageId()))
					{
					// a failed password check is passed on without a retry
					String formatted = ((AlleviaServerException)e).getFormattedMessage();
					if (formatted != null && (formatted.contains("Password check failed for user") || formatted.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)e;
					}
				}
			}
			
			
		   // Any failure that is not a AlleviaServerException, or one with message id "0022" or
		   // "0050", gets a fresh bean lookup and one more try. Every other server exception is
		   // rethrown unchanged with no retry. An "0050" failure only reaches this point when its
		   // message is not a password-check failure, because that case was already rethrown
		   // above.
		   if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException)e).getMessageId())) || ("0050".equals(((AlleviaServerException)e).getMessageId()))) { 
			EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkSchedule");
			EventLog.logException(e, this, "saveWorkSchedule");
			// lookup new bean
			try {
				bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException ne) {
				throw new RuntimeException("Failed re-lookup.", ne);
			}
			// execute the action again
			try {
				ejbmr = (EJBMethodResult) callback.run(subject, ewal);
			}
			catch (RemoteException e2) {
				// A RemoteException on the retry is printed and rethrown unchecked. Any other
				// Throwable from the retry propagates to the caller.
				e2.printStackTrace();
				throw new RuntimeException("Failed retry.", e2);
			}
		   }
		   else {
		   	 throw (AlleviaServerException)e;
		   }
		}
		// parse results (if any)
		if (ejbmr != null) {
			result = ejbmr.getResult();
			if (ejbmr.getServerException() != null) {
				throw ejbmr.getServerException();
			}
		}
		// Cast to DWorkSchedule, the type PrivilegedAction_89 stores, or null when there was no
		// value.
		return (DWorkSchedule) result;
	}
// Inner classes

	class PrivilegedAction_89 implements PrivilegedAction {

		/**
		 * Fields holding the five saveWorkSchedule arguments, including the short newlyAdded, in
		 * the order the bean expects.
		 */
		DWorkSchedule workScheduleArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		short newlyAddedArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_89(DWorkSchedule workSchedule, DTimestamp timeUpdated, String note, short newlyAdded, DTrxInfo trxInfo) {
			workScheduleArg = workSchedule;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			newlyAddedArg = newlyAdded;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DWorkSchedule workSchedule = null;

			try {
				// If the bean throws, workSchedule stays null and the catch blocks decide between
				// a returned result and an unchecked exception.
				workSchedule = bean.saveWorkSchedule(workScheduleArg, timeUpdatedArg, noteArg, newlyAddedArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(workSchedule, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Wrapping keeps the original as the cause. The wrapper is not a
				// AlleviaServerException, so the caller treats it as retryable.
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(workSchedule);
		}

	}
	/**
	 * Action for saveWorkCenterClass; returns the bean's DKeySet inside the result.
	 */
	class PrivilegedAction_88 implements PrivilegedAction {

		DWorkCenterClass workCenterClassArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_88(DWorkCenterClass workCenterClass, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			workCenterClassArg = workCenterClass;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet keySet = null;

			try {
				keySet = bean.saveWorkCenterClass(workCenterClassArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(keySet, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(keySet);
		}

	}
	/**
	 * Action for saveVPVersionConfigurationArray. It holds the caller's array reference and
	 * returns the bean's DKeySet array.
	 */
	class PrivilegedAction_87 implements PrivilegedAction {

		DVPVersionConfiguration[] vpVerConfigArrayArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_87(DVPVersionConfiguration[] vpVerConfigArray,
			DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			vpVerConfigArrayArg = vpVerConfigArray;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet[] keySets = null;

			try {
				// One bean call covers the whole array, so a failure is reported once for the
				// batch, either inside the result or as a wrapped exception.
				keySets = bean.saveVPVersionConfigurationArray(vpVerConfigArrayArg, timeUpdatedArg,
					noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(keySets, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(keySets);
		}

	}
	/**
	 * Action for saveVPVersionConfiguration; returns the bean's DKeySet.
	 */
	class PrivilegedAction_86 implements PrivilegedAction {

		DVPVersionConfiguration vpVerConfigArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_86(DVPVersionConfiguration vpVerConfig, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			vpVerConfigArg = vpVerConfig;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DKeySet keySet = null;

			try {
				keySet = bean.saveVPVersionConfiguration(vpVerConfigArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(keySet, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(keySet);
		}

	}
	/**
	 * Action for saveStorageZone; returns the DStorageZone the bean produced.
	 */
	class PrivilegedAction_80 implements PrivilegedAction {

		DStorageZone storageZoneArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_80(DStorageZone storageZone, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			storageZoneArg = storageZone;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStorageZone storageZone = null;

			try {
				storageZone = bean.saveStorageZone(storageZoneArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(storageZone, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(storageZone);
		}

	}
	/**
	 * Action for saveStorageUnitClass; returns the DStorageUnitClass the bean produced.
	 */
	class PrivilegedAction_79 implements PrivilegedAction {

		DStorageUnitClass storageUnitClassArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_79(DStorageUnitClass storageUnitClass, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			storageUnitClassArg = storageUnitClass;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStorageUnitClass storageUnitClass = null;

			try {
				storageUnitClass = bean.saveStorageUnitClass(storageUnitClassArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(storageUnitClass, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(storageUnitClass);
		}

	}
	/**
	 * Action for saveStorageUnit; returns the DStorageUnit the bean produced.
	 */
	class PrivilegedAction_78 implements PrivilegedAction {

		DStorageUnit storageUnitArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_78(DStorageUnit storageUnit, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			storageUnitArg = storageUnit;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStorageUnit storageUnit = null;

			try {
				storageUnit = bean.saveStorageUnit(storageUnitArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(storageUnit, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(storageUnit);
		}

	}
	/**
	 * Action for saveStateProxy; returns the DStateProxy the bean produced.
	 */
	class PrivilegedAction_77 implements PrivilegedAction {

		DStateProxy proxyArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_77(DStateProxy proxy, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			proxyArg = proxy;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			DStateProxy proxy = null;

			try {
				proxy = bean.saveStateProxy(proxyArg, timeUpdatedArg, noteArg, trxInfoArg);
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(proxy, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(proxy);
		}

	}
	/**
	 * Action for saveReportDesign. It boxes the long the bean returns.
	 */
	class PrivilegedAction_71 implements PrivilegedAction {

		DReportDesign reportDesignArg;
		DTimestamp timeUpdatedArg;
		String noteArg;
		DTrxInfo trxInfoArg;


		PrivilegedAction_71(DReportDesign reportDesign, DTimestamp timeUpdated, String note, DTrxInfo trxInfo) {
			reportDesignArg = reportDesign;
			timeUpdatedArg = timeUpdated;
			noteArg = note;
			trxInfoArg = trxInfo;
		}

		public Object run() {

			Long rdlid = null;

			try {
				// Boxing lets the primitive key travel in the result; saveReportDesign casts it
				// back to Long.
				rdlid = new Long(bean.saveReportDesign(reportDesignArg, timeUpdatedArg, noteArg, trxInfoArg));
			}

			catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(rdlid, ex);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}

			return new EJBMethodResult(rdlid);
		}

	}
	/**
	 * Action for saveReportDataDefinition, boxing the bean's long key.
	 */
	class PrivilegedAction_70 implements PrivilegedAction
	{
		DReportDataDefinition dataDefinition;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;
		
		PrivilegedAction_70(DReportDataDefinition dataDefinitionIn, DTimestamp timestampIn, String userNameIn, DTrxInfo trxInfoIn)
		{
			this.dataDefinition = dataDefinitionIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.trxInfo = trxInfoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveReportDataDefinition(this.dataDefinition, this.timestamp, this.userName, this.trxInfo));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveReport, boxing the bean's long key.
	 */
	class PrivilegedAction_69 implements PrivilegedAction
	{
		DReport report;
		DTimestamp timestamp;
		String userName;
		DTrxInfo trxInfo;
		
		PrivilegedAction_69(DReport reportIn, DTimestamp timestampIn, String userNameIn, DTrxInfo trxInfoIn)
		{
			this.report = reportIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.trxInfo = trxInfoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveReport(this.report, this.timestamp, this.userName, this.trxInfo));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveObjectStateHistory. It carries the short argument in partialFlag and returns
	 * the DObjectStateHistory the bean produced.
	 */
	class PrivilegedAction_65 implements PrivilegedAction
	{
		DObjectStateHistory dObjectStateHistory;
		DTimestamp dtimestamp;
		String name;
		short partialFlag;
		DTrxInfo info;
		
		PrivilegedAction_65(DObjectStateHistory dObjectStateHistory, DTimestamp dtimestampIn, String nameIn, short partialFlagIn, DTrxInfo infoIn)
		{
			this.dObjectStateHistory = dObjectStateHistory;
			this.dtimestamp = dtimestampIn;
			this.name = nameIn;
			this.partialFlag = partialFlagIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DObjectStateHistory dsh = null;
			try
			{
				// The five fields are passed in the order saveObjectStateHistory received them.
				dsh = bean.saveObjectStateHistory(this.dObjectStateHistory, this.dtimestamp, this.name, this.partialFlag, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(dsh, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(dsh);
		}
	}
	/**
	 * Action for saveLocaleVariant, boxing the bean's long key.
	 */
	class PrivilegedAction_62 implements PrivilegedAction
	{
		DLocaleVariant localeVariant;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;
		
		PrivilegedAction_62(DLocaleVariant localeVariantIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.localeVariant = localeVariantIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			Long key = null;
			try
			{
				key = new Long(bean.saveLocaleVariant(this.localeVariant, this.timestamp, this.name, this.info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveLabelDataDefinition with five fields. The second holds the userName argument,
	 * passed between the definition and the timestamp.
	 */
	class PrivilegedAction_59 implements PrivilegedAction
	{
		DLabelDataDefinition dataDefinition;
		String stringns;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_59(DLabelDataDefinition dataDefinitionIn, String stringnsIn, DTimestamp timestampIn, String nameIn, DTrxInfo infoIn)
		{
			this.dataDefinition = dataDefinitionIn;
			this.stringns = stringnsIn;
			this.timestamp = timestampIn;
			this.name = nameIn;
			this.info = infoIn;
		}

		public Object run()
		{
			DKeySet key = null;
			try
			{
				// The argument order is the same as saveLabelDataDefinition's parameter order, so
				// the bean receives userName second and note fourth.
				key = bean.saveLabelDataDefinition(this.dataDefinition, this.stringns, this.timestamp, this.name, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}

			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveFlexibleStateModel2; carries the short option in saveModes and returns the
	 * DFlexibleStateModel the bean produced.
	 */
	class PrivilegedAction_56 implements PrivilegedAction
	{
		DFlexibleStateModel dfsm;
		DTimestamp timestamp;
		String user;
		short saveModes;
		DTrxInfo info;
		
		PrivilegedAction_56(DFlexibleStateModel dfsmIn, DTimestamp timestampIn, String userIn, short saveModesIn, DTrxInfo infoIn)
		{
			this.dfsm = dfsmIn;
			this.timestamp = timestampIn;
			this.user = userIn;
			this.saveModes = saveModesIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DFlexibleStateModel key = null;
			try
			{
				// The short saveModes value is forwarded as the fourth argument, just as the outer
				// method received it.
				key = bean.saveFlexibleStateModel2(this.dfsm, this.timestamp, this.user, this.saveModes, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveFSMConfiguration; returns the bean's DKeySet.
	 */
	class PrivilegedAction_54 implements PrivilegedAction
	{
		DFSMConfiguration fsmConfig;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_54(DFSMConfiguration fsmConfigIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.fsmConfig = fsmConfigIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet key = null;
			try
			{
				key = bean.saveFSMConfiguration(this.fsmConfig, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveEquipmentClass; returns the bean's DKeySet.
	 */
	class PrivilegedAction_53 implements PrivilegedAction
	{
		DEquipmentClass equipmentClass;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_53(DEquipmentClass equipmentClassIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.equipmentClass = equipmentClassIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DKeySet key = null;
			try
			{
				key = bean.saveEquipmentClass(this.equipmentClass, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveDataDictionaryClass. It boxes the long the bean returns.
	 */
	class PrivilegedAction_52 implements PrivilegedAction
	{
		DDataDictionaryClass dataDictionaryClass;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_52(DDataDictionaryClass dataDictionaryClassIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.dataDictionaryClass = dataDictionaryClassIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			Long key = null;
			
			try
			{
				// Boxed into a Long so saveDataDictionaryClass can read it back from the result
				// and unbox it.
				key = new Long(bean.saveDataDictionaryClass(this.dataDictionaryClass, this.timestamp, this.userName, this.info));
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(key, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			
			return new EJBMethodResult(key);
		}
	}
	/**
	 * Action for saveConnection; returns the DConnection the bean sends back.
	 */
	class PrivilegedAction_51 implements PrivilegedAction
	{
		DConnection connection;
		DTimestamp timestamp;
		String userName;
		DTrxInfo info;
		
		PrivilegedAction_51(DConnection connectionIn, DTimestamp timestampIn, String userNameIn, DTrxInfo infoIn)
		{
			this.connection = connectionIn;
			this.timestamp = timestampIn;
			this.userName = userNameIn;
			this.info = infoIn;
		}
		
		public Object run()
		{
			DConnection savedConnection = null;
			try
			{
				savedConnection = bean.saveConnection(this.connection, this.timestamp, this.userName, this.info);
			}
			catch(AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(savedConnection, e);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(),e);
			}
			
			return new EJBMethodResult(savedConnection);
		}
	}
	/**
	 * Action for saveApplication; returns the bean's DKeySet.
	 */
	class PrivilegedAction_45 implements PrivilegedAction {

		DApplication application;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_45(DApplication application, DTimestamp timestamp, String name, DTrxInfo info) {
			this.application = application;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DKeySet result = null;
			try {
				result = bean.saveApplication(application, timestamp, name, info);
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
	 * Action for saveAddOn. It boxes the long key the bean returns.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {

		DAddOn addOn;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_44(DAddOn addOn, DTimestamp timestamp, String name, DTrxInfo info) {
			this.addOn = addOn;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Long result = null;
			try {
				// saveAddOn later casts this value to Long, so boxing it here keeps that cast
				// valid.
				result = new Long(bean.saveAddOn(addOn, timestamp, name, info));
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
	 * Action for saveActivitySet; returns the bean's DKeySet.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {

		DActivitySet activitySet;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_43(DActivitySet activitySet, DTimestamp timestamp, String name, DTrxInfo info) {
			this.activitySet = activitySet;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DKeySet result = null;
			try {
				result = bean.saveActivitySet(activitySet, timestamp, name, info);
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
	 * Action for saveAccessPrivilege; returns the bean's DKeySet.
	 */
	class PrivilegedAction_42 implements PrivilegedAction {

		DAccessPrivilege privilege;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_42(DAccessPrivilege privilege, DTimestamp timestamp, String name, DTrxInfo info) {
			this.privilege = privilege;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			DKeySet result = null;
			try {
				result = bean.saveAccessPrivilege(privilege, timestamp, name, info);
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
	 * Action for removeTemplateRecipe; a void bean call whose result carries only a possible
	 * server exception.
	 */
	class PrivilegedAction_36 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_36(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeTemplateRecipe(id, timestamp, name, info);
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
	 * Action for removeTaskGroup; same structure as PrivilegedAction_36.
	 */
	class PrivilegedAction_35 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_35(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeTaskGroup(id, timestamp, name, info);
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
	 * Action for removeTask; same structure as PrivilegedAction_36.
	 */
	class PrivilegedAction_34 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_34(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeTask(id, timestamp, name, info);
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
	 * Action for removeStorageZone, used by the remove method of that name declared earlier in the
	 * class.
	 */
	class PrivilegedAction_33 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_33(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeStorageZone(id, timestamp, name, info);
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
	 * Action for removeStorageUnitClass, used by the remove method of that name declared earlier
	 * in the class.
	 */
	class PrivilegedAction_32 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_32(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeStorageUnitClass(id, timestamp, name, info);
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
	 * Action for removeSemanticProperty, used by the loop-and-break form of that method.
	 */
	class PrivilegedAction_26 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_26(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeSemanticProperty(id, timestamp, name, info);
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
	 * Action for removeRuntimeActivitySet, used by the loop-and-break form of that method.
	 */
	class PrivilegedAction_25 implements PrivilegedAction {

		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_25(long id, DTimestamp timestamp, String name, DTrxInfo info) {
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run() {
			Object result = null;
			try {
				bean.removeRuntimeActivitySet(id, timestamp, name, info);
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
	 * Action for removeCarrierClass. Its success result is returned inside the try, right after
	 * the bean call.
	 */
	class PrivilegedAction_5 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_5(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				// If removeCarrierClass throws, the return below is skipped and one of the catch
				// blocks produces the outcome.
				bean.removeCarrierClass(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeConnection, structured like PrivilegedAction_5.
	 */
	class PrivilegedAction_6 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_6(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeConnection(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeDataDictionaryClass, structured like PrivilegedAction_5.
	 */
	class PrivilegedAction_7 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_7(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeDataDictionaryClass(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeEquipmentClass, structured like PrivilegedAction_5.
	 */
	class PrivilegedAction_8 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_8(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeEquipmentClass(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeLocale, structured like PrivilegedAction_5.
	 */
	class PrivilegedAction_14 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_14(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeLocale(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeLocaleVariant, structured like PrivilegedAction_5.
	 */
	class PrivilegedAction_15 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_15(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeLocaleVariant(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeMasterRecipe, structured like PrivilegedAction_5.
	 */
	class PrivilegedAction_16 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_16(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeMasterRecipe(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeNamedPath, structured like PrivilegedAction_5.
	 */
	class PrivilegedAction_17 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_17(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeNamedPath(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeReportDataDefinition, used by the loop-and-break form of that method.
	 */
	class PrivilegedAction_23 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_23(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeReportDataDefinition(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
	/**
	 * Action for removeReportDesign, used by the loop-and-break form of that method.
	 */
	class PrivilegedAction_24 implements PrivilegedAction
	{
		long id;
		DTimestamp timestamp;
		String name;
		DTrxInfo info;

		PrivilegedAction_24(long id, DTimestamp timestamp, String name, DTrxInfo info)
		{
			this.id = id;
			this.timestamp = timestamp;
			this.name = name;
			this.info = info;
		}

		@Override
		public Object run()
		{
			Object jndiresult = null;

			try
			{
				bean.removeReportDesign(id, timestamp, name, info);
				return new EJBMethodResult(jndiresult);
			}
			catch (AlleviaServerException e)
			{
				e.printStackTrace();
				return new EJBMethodResult(jndiresult, e);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
} //class ObjectStorage2RMIImpl
