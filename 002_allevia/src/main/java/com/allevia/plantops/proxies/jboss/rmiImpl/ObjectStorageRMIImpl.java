package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DTemplateBom;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the remote ObjectStorage bean. Each call runs through the callback under
 * the stored subject. On a failure, the bean is looked up again and the call is retried exactly
 * once. Server exceptions that are not 0022 or 0050, and 0050 password failures, go straight to
 * the caller without a retry.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {

	private ObjectStorage bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * The jndiPrefex argument plays no part in the lookup string; the prefix always comes from
	 * ProxyFactoryAbstract. A failed lookup propagates out of the constructor, so loggedIn is set
	 * to true only once a bean reference is in hand.
	 */
	public ObjectStorageRMIImpl(InitialContext initialContext, String jndiPrefex, ProxyFactoryCallback callback) throws Exception {
		super();
		this.initialContext = initialContext;
		ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "ObjectStorageBean!"
				+ ObjectStorage.class.getName();
		this.bean = (ObjectStorage) this.initialContext.lookup(ejbLookupString);
		this.callback = callback;
		loggedIn = true;
	}

	public void _login(Subject subject) throws Exception {
	}

	/**
	 * After logout, every service method throws "Not logged in" before it touches the bean or the
	 * callback. The bean reference is dropped, so a new instance is needed to make calls again.
	 */
	public void _logout() throws Exception {
		this.subject = null;
		bean = null;
		loggedIn = false;
	}

	
	/**
	 * Holds the call arguments so the same action object can be run a second time on retry. The
	 * bean is read through the outer instance when run() executes, so a re-lookup made before the
	 * retry is picked up.
	 */
	class PrivilegedAction_0 implements PrivilegedAction {
		DUserSequence sequence;
		String tag;
		String value;
		DTrxInfo info;
		
		PrivilegedAction_0(DUserSequence sequence
				, String tag
				, String value
				, DTrxInfo info) {
			super();
			this.sequence = sequence;
			this.tag = tag;
			this.value = value;
			this.info = info;
		}

		/**
		 * A AlleviaServerException is returned inside the result instead of thrown, so the
		 * caller's catch block does not treat it as a reason to retry. Any other exception is
		 * wrapped in a RuntimeException, which does reach the caller's catch and so triggers the
		 * re-lookup and retry.
		 */
		public Object run() {
			Object o = null;
			try {
				ObjectStorageRMIImpl.this.bean.changeUserSequenceTag(this.sequence
						, this.tag
						, this.value
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * If the callback rethrows a server exception directly, the message id decides what happens.
	 * Ids other than 0022 and 0050 are rethrown at once. Id 0050 with a password failure message
	 * is also rethrown. Anything else, including any non-server Throwable, leads to one re-lookup
	 * and one retry.
	 */
	public void changeUserSequenceTag(DUserSequence sequence, String tag,
			String value, DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_0 action_ = new PrivilegedAction_0(sequence
				, tag
				, value
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
				subject, action_);
		} catch (Throwable e ) {		
			// This check must run before the generic id test below. That test lets 0050 through to
			// the retry path, so a password failure would otherwise be retried with the same
			// credentials. A null formatted message never counts as a password failure.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			// Only 0022 and 0050 are treated as worth retrying. Any non-server Throwable, such as
			// the RuntimeException from the action, skips this test and falls through to the
			// retry.
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method changeUserSequenceTag");
			EventLog.logException(e, this, "changeUserSequenceTag");
			// The lookup is refreshed before the second run because the action reads the bean
			// field only at run time. If the lookup fails, a RuntimeException is thrown and the
			// retry never happens.
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			// The second attempt catches only RemoteException. Any other Throwable from the retry,
			// including a server exception, propagates to the caller unchanged. After a caught
			// RemoteException, result is still null, so the method ends without a result and
			// without an exception.
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		// A server exception carried in the result is rethrown here, whether it came from the
		// first run or the retry. That rethrow happens after the result value is read.
		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}

	}

	
	/**
	 * Captures the arguments for createOrGetTemplateBomByBomKey so that a retry repeats the same
	 * call. Exception handling is the same as in PrivilegedAction_0.
	 */
	class PrivilegedAction_1 implements PrivilegedAction {
		long bomKey;
		BigDecimal amount;
		DTrxInfo info;
		
		PrivilegedAction_1(long bomKey
				, BigDecimal amount
				, DTrxInfo info) {
			super();
			this.bomKey = bomKey;
			this.amount = amount;
			this.info = info;
		}

		public Object run() {
			DTemplateBom o = null;
			try {
				o = ObjectStorageRMIImpl.this.bean.createOrGetTemplateBomByBomKey(this.bomKey
							, this.amount
							, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}

	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag. Returns null when the retry
	 * ends in a caught RemoteException, and also when the bean itself returned null.
	 */
	public DTemplateBom createOrGetTemplateBomByBomKey(long bomKey
			, BigDecimal amount
			, DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		PrivilegedAction_1 action_ = new PrivilegedAction_1(bomKey
				, amount
				, info);
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// The password failure check has to come before the generic id filter, or a 0050
			// password failure would be retried.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method createOrGetTemplateBomByBomKey");
			EventLog.logException(e, this, "createOrGetTemplateBomByBomKey");
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			// Only RemoteException is absorbed on the retry. In that case result stays null and
			// null is returned to the caller.
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			o = (DTemplateBom) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}

		return (DTemplateBom) o;
		
	}

	
	/**
	 * Captures the arguments for createOrGetTemplateBomByBomName so that a retry repeats the same
	 * call. Exception handling is the same as in PrivilegedAction_0.
	 */
	class PrivilegedAction_2 implements PrivilegedAction {
		String bomName;
		String revision;
		BigDecimal amount;
		DTrxInfo info;
		
		PrivilegedAction_2(String bomName
				, String revision
				, BigDecimal amount
				, DTrxInfo info) {
			super();
			this.bomName = bomName;
			this.revision = revision;
			this.amount = amount;
			this.info = info;
		}

		public Object run() {
			DTemplateBom o = null;
			try {
				o = ObjectStorageRMIImpl.this.bean.createOrGetTemplateBomByBomName(this.bomName
						, this.revision
						, this.amount
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag. Returns null if the retry
	 * ends in a caught RemoteException.
	 */
	public DTemplateBom createOrGetTemplateBomByBomName(String bomName
			, String revision
			, BigDecimal amount
			, DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		PrivilegedAction_2 action_ = new PrivilegedAction_2(bomName
				, revision
				, amount
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// The password failure check has to come before the generic id filter, or a 0050
			// password failure would be retried.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method createOrGetTemplateBomByBomName");
			EventLog.logException(e, this, "createOrGetTemplateBomByBomName");
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			o = (DTemplateBom) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}

		return (DTemplateBom) o;
		
	}

	
	/**
	 * Captures the arguments for createOrGetTemplateBomByPartNumber so that a retry repeats the
	 * same call. Exception handling is the same as in PrivilegedAction_0.
	 */
	class PrivilegedAction_3 implements PrivilegedAction {
		String partNumber;
		String revision;
		BigDecimal amount;
		DTrxInfo info;
		
		PrivilegedAction_3(String partNumber
				, String revision
				, BigDecimal amount
				, DTrxInfo info) {
			super();
			this.partNumber = partNumber;
			this.revision = revision;
			this.amount = amount;
			this.info = info;
		}

		public Object run() {
			DTemplateBom o = null;
			try {
				o = ObjectStorageRMIImpl.this.bean.createOrGetTemplateBomByPartNumber(this.partNumber
						, this.revision
						, this.amount
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag. Returns null if the retry
	 * ends in a caught RemoteException.
	 */
	public DTemplateBom createOrGetTemplateBomByPartNumber(String partNumber
			, String revision
			, BigDecimal amount
			, DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		PrivilegedAction_3 action_ = new PrivilegedAction_3(partNumber
				, revision
				, amount
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// The password failure check has to come before the generic id filter, or a 0050
			// password failure would be retried.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();
	
				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {
	
					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}
	
			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}
	
			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method createOrGetTemplateBomByPartNumber");
			EventLog.logException(e, this, "createOrGetTemplateBomByPartNumber");
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
	 
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			o = (DTemplateBom) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}
	
		return (DTemplateBom) o;
	}

	
	/**
	 * Captures the arguments for duplicateProductionLine so that a retry repeats the same call.
	 * Exception handling is the same as in PrivilegedAction_0.
	 */
	class PrivilegedAction_4 implements PrivilegedAction {
		long lineKey;
		DTimestamp timestamp;
		String description;
		DTrxInfo info;
		
		PrivilegedAction_4(long lineKey
				, DTimestamp timestamp
				, String description
				, DTrxInfo info) {
			super();
			this.lineKey = lineKey;
			this.timestamp = timestamp;
			this.description = description;
			this.info = info;
		}

		public Object run() {
			DProductionLine o = null;
			try {
				o = ObjectStorageRMIImpl.this.bean.duplicateProductionLine(this.lineKey
						, this.timestamp
						, this.description
						, this.info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(o, e);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(o);
		}
	}
	
	/**
	 * Follows the same retry and error rules as changeUserSequenceTag. A retry runs the duplicate
	 * call a second time with the same arguments. Returns null if the retry ends in a caught
	 * RemoteException.
	 */
	public DProductionLine duplicateProductionLine(long lineKey
			, DTimestamp timestamp
			, String description
			, DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		PrivilegedAction_4 action_ = new PrivilegedAction_4(lineKey
				, timestamp
				, description
				, info);
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {						
			// The password failure check has to come before the generic id filter, or a 0050
			// password failure would be retried.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method duplicateProductionLine");
			EventLog.logException(e, this, "duplicateProductionLine");
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			o = (DProductionLine) result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();	
		}
		
		return (DProductionLine) o;
		
	}

	/**
	 * Follows the same retry and error rules as changeUserSequenceTag, using PrivilegedAction_5.
	 * If the retry ends in a caught RemoteException, the method returns normally.
	 */
	public void removeATDefinition(long key, DTimestamp timestamp,
			String description, DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		PrivilegedAction_5 action_ = new PrivilegedAction_5(key
				, timestamp
				, description
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {
			// The password failure check has to come before the generic id filter, or a 0050
			// password failure would be retried.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeATDefinition");
			EventLog.logException(e, this, "removeATDefinition");
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
			
	}

	/**
	 * Follows the same retry and error rules as changeUserSequenceTag, using PrivilegedAction_6.
	 * If the retry ends in a caught RemoteException, the method returns normally.
	 */
	public void removeAccount(long key, DTimestamp timestamp, String description,
			DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		PrivilegedAction_6 action_ = new PrivilegedAction_6(key
				, timestamp
				, description
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
			subject, action_);
		} catch (Throwable e ) {
			// The password failure check has to come before the generic id filter, or a 0050
			// password failure would be retried.
			if (((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId()))) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeAccount");
			EventLog.logException(e, this, "removeAccount");
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}
		
	}

	/**
	 * Follows the same retry and error rules as changeUserSequenceTag, using PrivilegedAction_7.
	 * If the retry ends in a caught RemoteException, the method returns normally.
	 */
	public void removeBOM(long key, DTimestamp timestamp, String description,
			DTrxInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}	

		PrivilegedAction_7 action_ = new PrivilegedAction_7(key
				, timestamp
				, description
				, info);
		
		EJBMethodResult result = null;
		Object o = null;
		
		try {
			result = (EJBMethodResult) callback.run(
			subject, action_);			
		} catch (Throwable e ) {
			// The password failure check has to come before the generic id filter, or a 0050
			// password failure would be retried.
			if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
				String s = ((AlleviaServerException) e).getFormattedMessage();

				if ((s != null && s.contains("Password check failed for user"))
						|| (s != null && s
								.contains("checkPassword failed for user"))) {

					// This means we had a password problem
					throw (AlleviaServerException) e;
				}
			}

			if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) e).getMessageId())
					&& !"0050".equals(((AlleviaServerException) e).getMessageId())) {
				throw (AlleviaServerException) e;
			}

			// Look the bean up again and retry once
			EventLog.writeError("Error executing EJB method.  Re-executing method removeBOM");
			EventLog.logException(e, this, "removeBOM");
			try {
				this.bean = (ObjectStorage) this.initialContext
						.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", (Throwable) e1);
			}
 
			try {
				result = (EJBMethodResult) callback.run(
						subject, action_);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
		}

		if (result != null) {
			o = result.getResult();
			if (result.getServerException() != null)
				throw result.getServerException();
		}		
	}

}
