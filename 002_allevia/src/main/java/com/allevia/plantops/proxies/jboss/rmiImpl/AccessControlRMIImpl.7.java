package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side AccessControl proxy that runs each checkout call on the bean as the stored Subject
 * through the callback, with one re-lookup and retry when a call fails.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {
	/**
	 * Replaced by the retry path in every checkout method, so the inner action classes must read
	 * this field when they run rather than copy it when built.
	 */
	private AccessControl bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Holds the checkout arguments so that the same action object can be run again, unchanged,
	 * after the bean is looked up anew.
	 */
	class PrivilegedAction_54 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_54(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		/**
		 * A server error is returned inside the result instead of thrown, so it reaches the caller
		 * through getServerException and never triggers the caller's retry.
		 */
		public Object run() {
			DDataDictionaryClass dddc = null;
			try {

				// Reads the outer bean field at run time, so a retry after a re-lookup calls the
				// new bean.
				dddc = bean.checkoutDataDictionaryClass(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The result carries the null checkout value and the exception; the caller throws
				// the exception before it uses the value.
				return new EJBMethodResult(dddc, e);
			} catch (Exception e) {
				// Any other failure is wrapped unchecked so that it escapes run and reaches the
				// caller's catch, which starts the retry.
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(dddc);
		}
	};

	/**
	 * Checks out the data dictionary class for key under the stored Subject. It returns null if no
	 * result was produced, and throws the server error that the bean reported.
	 */
	public DDataDictionaryClass checkoutDataDictionaryClass(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		// Checked before the action is built, so nothing runs on the callback without a login.
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		// Built once and reused for the retry, so both attempts send the same key, timestamp and
		// info.
		PrivilegedAction action = new PrivilegedAction_54(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				// A 0050 error caused by a failed password check is not retried, because a second
				// attempt with the same Subject would fail the same way. Any other 0050 error
				// falls through to the retry.
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			// Server errors thrown directly by the callback are rethrown unless their id is 0022
			// or 0050. Throwables of any other type always go on to the retry.
			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			// The first failure is logged before the retry, so it is not lost if the second
			// attempt succeeds.
			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutDataDictionaryClass");
			EventLog.logException(t, this, "checkoutDataDictionaryClass");

			try {
				// The bean must be looked up again before the second run, because the action reads
				// this field. Without this step the retry would reuse the bean that just failed.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed lookup ends the call unchecked, and the original failure is left only
				// in the event log.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// This is the only retry. A second failure of a type other than RemoteException
				// propagates to the caller without further handling.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		// The result can still be null here if the retry threw a RemoteException, and the method
		// then returns null.
		if (result != null) {
			value = result.getResult();
			// The server error takes precedence over any value the result carries.
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DDataDictionaryClass) (DDataDictionaryClass) value;
	}
	class PrivilegedAction_55 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_55(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DForm form = null;
			try {

				form = bean.checkoutForm(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(form, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(form);
		}
	};

	/**
	 * Checks out the form for key. This follows the same login check, retry and error rules as
	 * checkoutDataDictionaryClass.
	 */
	public DForm checkoutForm(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_55(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			// A failure here is retried once after a re-lookup, apart from password failures and
			// server errors whose id is not 0022 or 0050.
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutForm");
			EventLog.logException(t, this, "checkoutForm");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		// A null result returns null, and a server error carried in the result is thrown.
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DForm) (DForm) value;
	}
	
	class PrivilegedAction_56 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_56(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DGeneric generic = null;
			try {

				generic = bean.checkoutGeneric(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(generic, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(generic);
		}
	};

	/**
	 * Checks out the generic object for key, following the same retry and error rules as the other
	 * checkout methods.
	 */
	public DGeneric checkoutGeneric(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_56(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutGeneric");
			EventLog.logException(t, this, "checkoutGeneric");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DGeneric) (DGeneric) value;
	}
	class PrivilegedAction_57 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_57(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DHierarchy hierarchy = null;
			try {

				hierarchy = bean.checkoutHierarchy(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(hierarchy, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchy);
		}
	};

	/**
	 * Checks out the hierarchy for key, following the same retry and error rules as the other
	 * checkout methods.
	 */
	public DHierarchy checkoutHierarchy(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_57(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutHierarchy");
			EventLog.logException(t, this, "checkoutHierarchy");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DHierarchy) (DHierarchy) value;
	}
	class PrivilegedAction_58 implements PrivilegedAction {

		long key;

		DTimestamp timestamp;

		DTrxInfo info;

		PrivilegedAction_58(long key, DTimestamp timestamp,
				DTrxInfo info) {
			this.key = key;
			this.timestamp = timestamp;
			this.info = info;
		}

		public Object run() {
			DLabelDataDefinition labelDataDefinition = null;
			try {

				labelDataDefinition = bean.checkoutLabelDataDefinition(key, timestamp, info);

			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(labelDataDefinition, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(labelDataDefinition);
		}
	};

	/**
	 * Checks out the label data definition for key, following the same retry and error rules as
	 * the other checkout methods.
	 */
	public DLabelDataDefinition checkoutLabelDataDefinition(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_58(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutLabelDataDefinition");
			EventLog.logException(t, this, "checkoutLabelDataDefinition");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLabelDataDefinition) (DLabelDataDefinition) value;
	}

	/**
	 * Checks out the label design for key, following the same login check, retry and error rules
	 * as the other checkout methods.
	 */
	public DLabelDesign checkoutLabelDesign(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_59(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutLabelDesign");
			EventLog.logException(t, this, "checkoutLabelDesign");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLabelDesign) (DLabelDesign) value;
	}

	/**
	 * Checks out the library for key, following the same login check, retry and error rules as the
	 * other checkout methods.
	 */
	public DLibrary checkoutLibrary(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_60(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutLibrary");
			EventLog.logException(t, this, "checkoutLibrary");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DLibrary) (DLibrary) value;
	}

	/**
	 * Checks out the list for key, following the same login check, retry and error rules as the
	 * other checkout methods.
	 */
	public DList checkoutList(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_61(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutList");
			EventLog.logException(t, this, "checkoutList");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DList) (DList) value;
	}

	/**
	 * Checks out the master recipe for key, following the same login check, retry and error rules
	 * as the other checkout methods.
	 */
	public DMasterRecipe checkoutMasterRecipe(long key,
			DTimestamp timestamp, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn){
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_62(key,
				timestamp, info);
		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures and server errors other than 0022/0050 are
			// rethrown; anything else re-looks up the bean and retries once.

			if (t instanceof AlleviaServerException
					&& "0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				String message = ((AlleviaServerException) t)
						.getFormattedMessage();
				if (message != null && 
						(message.contains("Password check failed for user") ||
						 message.contains("checkPassword failed for user")) ){
					throw (AlleviaServerException) t;
				}
			}

			if (t instanceof AlleviaServerException
					&& !"0022".equals(((AlleviaServerException) t)
							.getMessageId())
					&& !"0050".equals(((AlleviaServerException) t)
							.getMessageId())) {
				throw ((AlleviaServerException) t);
			}

			EventLog
					.writeError("Error executing EJB method.  Re-executing method checkoutMasterRecipe");
			EventLog.logException(t, this, "checkoutMasterRecipe");

			try {
				// Must come before the second run so that the reused action calls the new bean.
				bean = (AccessControl) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException t1) {
				t1.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return (DMasterRecipe) (DMasterRecipe) value;
	}

}
