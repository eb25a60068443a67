package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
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
 * Client-side proxy for ObjectRetrieval2. Each call runs the bean method as the stored Subject
 * through the callback. On a failure other than a server error, it looks the bean up again by
 * ejbLookupString and retries once.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

	/**
	 * Reassigned by every retry path. Every action reads it at call time rather than keeping its
	 * own copy.
	 */
	private ObjectRetrieval2 bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Each public method checks this first and throws a RuntimeException while it is false, before
	 * any remote call is made.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Holds the arguments for a single getUoMConversionBySourceSymbol call so that callback.run
	 * can execute it under the stored Subject.
	 */
	class PrivilegedAction_184 implements PrivilegedAction {
		String symbol;
		DReadInfo info;

		PrivilegedAction_184(String symbol, DReadInfo info) {
			this.symbol = symbol;
			this.info = info;
		}

		/**
		 * A AlleviaServerException from the bean is returned inside EJBMethodResult rather than
		 * thrown, so the caller rethrows it without retrying. Any other exception is wrapped in a
		 * RuntimeException, which leaves callback.run and triggers the caller's retry path.
		 */
		@Override
		public Object run() {
			DUoMConversion result = null;

			try {
				result = bean.getUoMConversionBySourceSymbol(symbol, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}

	}

	/**
	 * Holds the arguments for a single getUoMConversionByKey call so that callback.run can execute
	 * it under the stored Subject.
	 */
	class PrivilegedAction_183 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_183(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DUoMConversion result = null;

			try {
				result = bean.getUoMConversionByKey(key, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}

	}

	/**
	 * Holds the arguments for a single getUnitOfMeasures call so that callback.run can execute it
	 * under the stored Subject.
	 */
	class PrivilegedAction_182 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_182(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DUnitOfMeasure[] result = null;

			try {
				result = bean.getUnitOfMeasures(filter, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}

	}

	/**
	 * Holds the arguments for a single getUnitOfMeasureBySymbol call so that callback.run can
	 * execute it under the stored Subject.
	 */
	class PrivilegedAction_181 implements PrivilegedAction {
		String symbol;
		DReadInfo info;

		PrivilegedAction_181(String symbol, DReadInfo info) {
			this.symbol = symbol;
			this.info = info;
		}

		@Override
		public Object run() {
			DUnitOfMeasure result = null;

			try {
				result = bean.getUnitOfMeasureBySymbol(symbol, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}

	}

	/**
	 * Holds the arguments for a single getUnitOfMeasureByKey call so that callback.run can execute
	 * it under the stored Subject.
	 */
	class PrivilegedAction_180 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_180(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		@Override
		public Object run() {
			DUnitOfMeasure result = null;

			try {
				result = bean.getUnitOfMeasureByKey(key, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}

	}

	/**
	 * Holds the arguments for a single getTemplateRecipes call so that callback.run can execute it
	 * under the stored Subject.
	 */
	class PrivilegedAction_179 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_179(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		@Override
		public Object run() {
			DTemplateRecipe[] result = null;

			try {
				result = bean.getTemplateRecipes(filter, info);
			}
			catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(result, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(result);
		}

	}
@Override
public DTemplateRecipe[] getTemplateRecipes(DFilter filter, DReadInfo info) throws AlleviaServerException {
		// Checked before any work, so no remote call is made while logged out.
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_179 theAction = new PrivilegedAction_179(filter, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			// The action returns an EJBMethodResult. Server errors come back inside that result,
			// and all other failures are thrown out of this call.
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// A message ID of "0050" is normally retried, but when its formatted text reports
				// a failed password check it is rethrown at once, so a bad credential is not sent
				// again.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Any other AlleviaServerException is rethrown unchanged without a retry. Only IDs
			// "0022" and "0050", plus any Throwable that is not a AlleviaServerException, reach
			// the re-lookup below.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			// Logged before the re-lookup, so a failed lookup still leaves a record of the first
			// error.
			EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipes");
			EventLog.logException(e, this, "getTemplateRecipes");

			//Perform a new InitialContext lookup.
			try {
				// Replaces the shared bean field for every method of this proxy, not just this
				// one. The action classes read bean when run() executes, so the retry below uses
				// the new reference.
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				// A failed re-lookup ends the call with a RuntimeException. Any previous bean
				// reference has already been left in place, because the assignment never happened.
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				// This is the only retry. The same action object is run again with the same
				// arguments. If that call throws RemoteException, the exception is printed and
				// methodResult keeps its earlier value, so this method then returns null.
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// A null methodResult only gets here after a retry that failed with RemoteException. In
		// that case the method returns null instead of throwing.
		if (methodResult != null) {
			obj = methodResult.getResult();
			// Server exceptions caught inside the action travel back inside the result and are
			// rethrown here. Because of this they never reach the retry logic above.
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		// A null result array from the bean passes through as null. It is not turned into an empty
		// array.
		return (DTemplateRecipe[]) (DTemplateRecipe[]) obj;
	}
@Override
public DUnitOfMeasure getUnitOfMeasureByKey(long key, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_180 theAction = new PrivilegedAction_180(key, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasureByKey");
			EventLog.logException(e, this, "getUnitOfMeasureByKey");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUnitOfMeasure) (DUnitOfMeasure) obj;
	}
@Override
public DUnitOfMeasure getUnitOfMeasureBySymbol(String symbol, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_181 theAction = new PrivilegedAction_181(symbol, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasureBySymbol");
			EventLog.logException(e, this, "getUnitOfMeasureBySymbol");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUnitOfMeasure) (DUnitOfMeasure) obj;
	}
@Override
public DUnitOfMeasure[] getUnitOfMeasures(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_182 theAction = new PrivilegedAction_182(filter, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasures");
			EventLog.logException(e, this, "getUnitOfMeasures");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUnitOfMeasure[]) (DUnitOfMeasure[]) obj;
	}
@Override
public DUoMConversion getUoMConversionByKey(long key, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_183 theAction = new PrivilegedAction_183(key, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUoMConversionByKey");
			EventLog.logException(e, this, "getUoMConversionByKey");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUoMConversion) (DUoMConversion) obj;
	}
@Override
public DUoMConversion getUoMConversionBySourceSymbol(String symbol, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_184 theAction = new PrivilegedAction_184(symbol, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUoMConversionBySourceSymbol");
			EventLog.logException(e, this, "getUoMConversionBySourceSymbol");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUoMConversion) (DUoMConversion) obj;
	}
@Override
public DUoMConversion[] getUoMConversions(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_185 theAction = new PrivilegedAction_185(filter, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUoMConversions");
			EventLog.logException(e, this, "getUoMConversions");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUoMConversion[]) (DUoMConversion[]) obj;
	}
@Override
public DConnectable[] getUpstreamConnectables(long key, short depth, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_186 theAction = new PrivilegedAction_186(key, depth, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUpstreamConnectables");
			EventLog.logException(e, this, "getUpstreamConnectables");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DConnectable[]) (DConnectable[]) obj;
	}
@Override
public DUserGroup getUserGroupByKey(long key, DReadInfo info) throws AlleviaServerException {
		if(!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_187 theAction = new PrivilegedAction_187(key, info);
		EJBMethodResult methodResult = null;
		Object obj = null;

		try {
			methodResult = (EJBMethodResult) callback.run(subject, theAction);
		}
		catch (Throwable e) {

				// Same password-failure check as in getTemplateRecipes. A failed password check is
				// rethrown without a retry.
				if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) e).getMessageId())) {
					String message = ((AlleviaServerException) e).getFormattedMessage();
					if (message != null && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
						throw (AlleviaServerException) e;
					}					
				}
				
			// Only IDs "0022" and "0050", or exceptions that are not AlleviaServerException,
			// fall through to the retry.
			if (e instanceof AlleviaServerException && !("0022".equals(((AlleviaServerException) e).getMessageId())) && !("0050".equals(((AlleviaServerException) e).getMessageId()))) {
				throw (AlleviaServerException) e;
			}

			EventLog.writeError("Error executing EJB method.  Re-executing method getUserGroupByKey");
			EventLog.logException(e, this, "getUserGroupByKey");

			//Perform a new InitialContext lookup.
			try {
				bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
			}
			catch (NamingException e2) {
				throw new RuntimeException("Failed re-lookup.", e2);
			}

			//Retry the method using the new EJB interface.

			try {
				methodResult = (EJBMethodResult) callback.run(subject, theAction);
			}
			catch (RemoteException e2) {
				e2.printStackTrace();
			}
		}

		// Returns null if the retry failed with RemoteException.
		if (methodResult != null) {
			obj = methodResult.getResult();
			if (methodResult.getServerException() != null) {
				throw methodResult.getServerException();
			}
		}
		return (DUserGroup) (DUserGroup) obj;
	}

}
