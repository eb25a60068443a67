package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DNamedPath;
import com.allevia.plantops.common.dataobjects.DReadInfo;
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
 * Client-side proxy for ObjectRetrieval2. Each interface method wraps the bean call in a
 * PrivilegedAction, runs it as the stored subject through the factory callback, and retries once
 * after a fresh JNDI lookup of the bean when the call fails.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;


	/**
	 * Runs getLocaleByKey on the current bean. A AlleviaServerException is returned inside
	 * EJBMethodResult with the still-null result, so the proxy can rethrow it after callback.run
	 * has returned. Any other exception is wrapped in a RuntimeException and propagates through
	 * callback.run into the proxy's retry path.
	 */
	class PrivilegedAction_89 implements PrivilegedAction {
		long key; DReadInfo info;
		PrivilegedAction_89(long key, DReadInfo info) { this.key = key; this.info = info; }
		public Object run() {
                	DLocale result = null;
                	try {
                    		result = bean.getLocaleByKey(key, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_89 for getMasterRecipeByKey: server errors are carried back
	 * in the result, and every other failure is rethrown unchecked.
	 */
	class PrivilegedAction_93 implements PrivilegedAction {
		long key; DReadInfo info;
		PrivilegedAction_93(long key, DReadInfo info) { this.key = key; this.info = info; }
		public Object run() {
                	DMasterRecipe result = null;
                	try {
                    		result = bean.getMasterRecipeByKey(key, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_89 for getLocales. It takes no key, only the read info.
	 */
	class PrivilegedAction_92 implements PrivilegedAction {
		DReadInfo info;
		PrivilegedAction_92(DReadInfo info) { this.info = info; }
		public Object run() {
                	DLocale[] result = null;
                	try {
                    		result = bean.getLocales(info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_89 for getLocaleVariants.
	 */
	class PrivilegedAction_91 implements PrivilegedAction {
		DReadInfo info;
		PrivilegedAction_91(DReadInfo info) { this.info = info; }
		public Object run() {
                	DLocaleVariant[] result = null;
                	try {
                    		result = bean.getLocaleVariants(info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_89 for getLocaleVariantByKey.
	 */
	class PrivilegedAction_90 implements PrivilegedAction {
		long key; DReadInfo info;
		PrivilegedAction_90(long key, DReadInfo info) { this.key = key; this.info = info; }
		public Object run() {
                	DLocaleVariant result = null;
                	try {
                    		result = bean.getLocaleVariantByKey(key, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}

	/**
	 * Same pattern as PrivilegedAction_89 for getMasterRecipeByName. The name is passed to the
	 * bean as given.
	 */
	class PrivilegedAction_94 implements PrivilegedAction {
		String name; DReadInfo info;
		PrivilegedAction_94(String name, DReadInfo info) { this.name = name; this.info = info; }
		public Object run() {
                	DMasterRecipe result = null;
                	try {
                    		result = bean.getMasterRecipeByName(name, info);
                	} catch (AlleviaServerException ex) {
				ex.printStackTrace();
				return new EJBMethodResult(result, ex);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex.getMessage(), ex);
			}
                	return new EJBMethodResult(result);
		}
	}


	/**
	 * Fetches one locale by key as the logged-in subject. It throws RuntimeException when the
	 * proxy is not logged in, and a RuntimeException when the re-lookup fails.
	 */
	public DLocale getLocaleByKey(long key, DReadInfo info) throws AlleviaServerException {
		// Every public method checks loggedIn before building an action, so nothing is sent over
		// RMI until login has set the subject, bean and lookup string.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_89 action = new PrivilegedAction_89(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			// A message id "0050" whose formatted text reports a failed password check is rethrown
			// at once, because a second attempt with the same subject would be rejected the same
			// way. Other "0050" errors fall through to the retry below.
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			// Any AlleviaServerException other than ids "0022" and "0050" reaches the caller
			// unchanged and is never retried. Only those two ids and non-Allevia throwables lead
			// to a fresh lookup and one more call.
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			// The first failure is logged with the method name before the retry, so a call that
			// succeeds only on the second attempt still leaves a trace in the event log.
			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleByKey");
			EventLog.logException(ex, this, "getLocaleByKey");

			try {
				// The bean reference is replaced before the retry, because the action reads the
				// outer field bean when run() executes. Looking it up after the retry would send
				// the second call to the same stub as the first.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				// A failed lookup ends the call here without a second attempt, because there is no
				// usable bean to run the action against.
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		// The same action instance is run again, so the retry uses exactly the key
                		// and info captured for the first attempt.
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		// A server error that the action caught arrives inside the result, not as a thrown
		// exception. It is rethrown here so callers see it the same way as one thrown by
		// callback.run.
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DLocale) ((DLocale)result);
	}


	/**
	 * Fetches one locale variant by key. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DLocaleVariant getLocaleVariantByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_90 action = new PrivilegedAction_90(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleVariantByKey");
			EventLog.logException(ex, this, "getLocaleVariantByKey");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DLocaleVariant) ((DLocaleVariant)result);
	}


	/**
	 * Fetches the locale variants for the given read info. The failure handling and the single
	 * retry match getLocaleByKey.
	 */
	public DLocaleVariant[] getLocaleVariants(DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_91 action = new PrivilegedAction_91(info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getLocaleVariants");
			EventLog.logException(ex, this, "getLocaleVariants");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DLocaleVariant[]) ((DLocaleVariant[])result);
	}


	/**
	 * Fetches all locales for the given read info. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DLocale[] getLocales(DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_92 action = new PrivilegedAction_92(info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getLocales");
			EventLog.logException(ex, this, "getLocales");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DLocale[]) ((DLocale[])result);
	}


	/**
	 * Fetches one master recipe by key. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DMasterRecipe getMasterRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_93 action = new PrivilegedAction_93(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipeByKey");
			EventLog.logException(ex, this, "getMasterRecipeByKey");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DMasterRecipe) ((DMasterRecipe)result);
	}


	/**
	 * Fetches one master recipe by name. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DMasterRecipe getMasterRecipeByName(java.lang.String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_94 action = new PrivilegedAction_94(name, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipeByName");
			EventLog.logException(ex, this, "getMasterRecipeByName");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DMasterRecipe) ((DMasterRecipe)result);
	}


	/**
	 * Fetches the master recipes matching the filter. The failure handling and the single retry
	 * match getLocaleByKey.
	 */
	public DMasterRecipe[] getMasterRecipes(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_95 action = new PrivilegedAction_95(filter, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipes");
			EventLog.logException(ex, this, "getMasterRecipes");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DMasterRecipe[]) ((DMasterRecipe[])result);
	}


	/**
	 * Fetches named paths for the given connection keys. No read info is passed, and the failure
	 * handling and the single retry match getLocaleByKey.
	 */
	public DNamedPath[] getNamedPathByConnectionKeys(long[] key_array) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_96 action = new PrivilegedAction_96(key_array);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPathByConnectionKeys");
			EventLog.logException(ex, this, "getNamedPathByConnectionKeys");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DNamedPath[]) ((DNamedPath[])result);
	}


	/**
	 * Fetches one named path by key. The failure handling and the single retry match
	 * getLocaleByKey.
	 */
	public DNamedPath getNamedPathByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction_97 action = new PrivilegedAction_97(key, info);
		EJBMethodResult ejbResult = null;
		Object result = null;

		try {
                	ejbResult = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable ex) {
			if (ex instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				String fmt = ((AlleviaServerException)ex).getFormattedMessage();
				if (fmt != null && (fmt.contains("Password check failed for user") || fmt.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)ex;
				}
			}
			if (ex instanceof AlleviaServerException && ! "0022".equals(((AlleviaServerException)ex).getMessageId()) && ! "0050".equals(((AlleviaServerException)ex).getMessageId())) {
				throw (AlleviaServerException)ex;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getNamedPathByKey");
			EventLog.logException(ex, this, "getNamedPathByKey");

			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			} catch (NamingException nex1) {
				throw new RuntimeException("Failed re-lookup.", nex1);
			}

			try {
                		ejbResult = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException ex2) {
				ex2.printStackTrace();
			}
		}
		if (ejbResult != null) {
			result = ejbResult.getResult();
			if (ejbResult.getServerException() != null) {
				throw ejbResult.getServerException();
			}
		}
		return (DNamedPath) ((DNamedPath)result);
	}


}
