package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DConsumptionSet;
import com.allevia.plantops.common.dataobjects.DConsumptionSetReturnData;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Proxy for ObjectStorage that runs each call on the bean as the stored subject through the
 * callback, and retries once after a fresh lookup.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {

	/**
	 * Replaced by a new JNDI lookup before each retry. The action classes read this field when
	 * they run, so a retry reaches the new bean.
	 */
	private ObjectStorage bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Every service method checks this first and throws a RuntimeException while it is false.
	 */
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Runs saveChecklistDefinition on the current bean. A server exception is returned inside the
	 * result rather than thrown, so the caller rethrows it after the call.
	 */
	class PrivilegedAction_43 implements PrivilegedAction {
		DChecklistDefinition definition;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_43(DChecklistDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		@Override
		public Object run() {
			// Stays null when the bean throws, so a failed result carries a null value with the
			// exception.
			Long temp = null;
			try {
				// The primitive long is boxed because the result holder takes an Object.
				temp = new Long(bean.saveChecklistDefinition(definition, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}

	@Override
	public long saveChecklistDefinition(DChecklistDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_43 action = new PrivilegedAction_43(definition, timestamp, label, info);

		try {
			// The same action object is reused for the retry, and it reads the bean field afresh.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				// The password text checks are made before the retry test, because message id
				// "0050" would otherwise be retried.
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			// A retry happens for anything that is not a AlleviaServerException, and for message
			// ids "0022" and "0050". Any other server exception is rethrown unchanged.
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveChecklistDefinition");
				EventLog.logException(remE, this, "saveChecklistDefinition");
				try {
					// The lookup must come before the second run so the retried action uses the
					// new bean reference.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					// A naming failure ends the call unchecked, and the first error is only in the
					// event log.
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					// Only one retry is made. Only RemoteException is caught here, so any other
					// throwable from the second run propagates.
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					// After a swallowed RemoteException, results keeps its earlier value.
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			// Server exceptions that the action captured come out here, after the retry logic has
			// finished.
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// Unboxes the Long that PrivilegedAction_43 stored.
		return ((Long) theReturn).longValue();
	}

	/**
	 * Runs saveChecklistInstance on the current bean. A server exception is returned inside the
	 * result, and other exceptions are wrapped unchecked.
	 */
	class PrivilegedAction_44 implements PrivilegedAction {
		DChecklistInstance instance;
		String label;
		DTimestamp timestamp;
		String note;
		DTrxInfo info;

		PrivilegedAction_44(DChecklistInstance instance, String label, DTimestamp timestamp, String note, DTrxInfo info) {
			this.instance = instance;
			this.label = label;
			this.timestamp = timestamp;
			this.note = note;
			this.info = info;
		}

		@Override
		public Object run() {
			DKeySet temp = null;
			try {
				// Reads the bean field at run time, so a retry after re-lookup uses the new bean.
				temp = bean.saveChecklistInstance(instance, label, timestamp, note, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}

	@Override
	public DKeySet saveChecklistInstance(DChecklistInstance instance, String label, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_44 action = new PrivilegedAction_44(instance, label, timestamp, note, info);

		try {
			// Same retry scheme as saveChecklistDefinition: password failures under "0050" are
			// rethrown, while "0022", "0050" and non-server errors re-look up and retry once.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveChecklistInstance");
				EventLog.logException(remE, this, "saveChecklistInstance");
				try {
					// This must happen before the second run, which reuses the same action.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			// Server exceptions captured inside the action are rethrown only here.
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// A null result is returned as null when results or its value is null.
		return (DKeySet) theReturn;
	}

	@Override
	public DConsumptionSetReturnData saveConsumptionSet(DConsumptionSet set, DTimestamp timestamp, String label, short mode, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_45 action = new PrivilegedAction_45(set, timestamp, label, mode, info);

		try {
			// This uses the same error handling as the other save methods. The action returns
			// server exceptions inside the result, so those come out after the catch block.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveConsumptionSet");
				EventLog.logException(remE, this, "saveConsumptionSet");
				try {
					// The re-lookup comes before the retry so the action sees the new bean.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// The cast depends on the action storing a DConsumptionSetReturnData.
		return (DConsumptionSetReturnData) theReturn;
	}

	/**
	 * Runs saveDCSDefinition on the current bean. The long id is boxed for the result, and server
	 * exceptions are returned, not thrown.
	 */
	class PrivilegedAction_46 implements PrivilegedAction {
		DDCSDefinition definition;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_46(DDCSDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) {
			this.definition = definition;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		@Override
		public Object run() {
			Long temp = null;
			try {
				// Reads the bean field at call time, so a retry uses the bean found by the
				// re-lookup.
				temp = new Long(bean.saveDCSDefinition(definition, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}

	@Override
	public long saveDCSDefinition(DDCSDefinition definition, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_46 action = new PrivilegedAction_46(definition, timestamp, label, info);

		try {
			// Password failures under "0050" are rethrown first. Then "0022", "0050" and
			// non-server errors trigger one re-lookup and retry.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveDCSDefinition");
				EventLog.logException(remE, this, "saveDCSDefinition");
				try {
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// Unboxes the Long that PrivilegedAction_46 stored.
		return ((Long) theReturn).longValue();
	}

	@Override
	public long[] saveDCSInstances(DDCSInstance[] instances, String label, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_47 action = new PrivilegedAction_47(instances, label, timestamp, note, info);

		try {
			// Same retry scheme. The whole array is resent on the retry because the action is
			// reused.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveDCSInstances");
				EventLog.logException(remE, this, "saveDCSInstances");
				try {
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// The cast depends on the action storing a long array, one entry per instance as the bean
		// returns them.
		return (long[]) theReturn;
	}

	/**
	 * Runs saveEquipment on the current bean. Server exceptions are returned inside the result,
	 * and other exceptions are wrapped unchecked.
	 */
	class PrivilegedAction_48 implements PrivilegedAction {
		DEquipment equipment;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_48(DEquipment equipment, DTimestamp timestamp, String label, DTrxInfo info) {
			this.equipment = equipment;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		@Override
		public Object run() {
			Long temp = null;
			try {
				// Reads the bean field when run, so a retry picks up the re-looked-up bean.
				temp = new Long(bean.saveEquipment(equipment, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}

	@Override
	public long saveEquipment(DEquipment equipment, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_48 action = new PrivilegedAction_48(equipment, timestamp, label, info);

		try {
			// Password failures under "0050" are rethrown. Ids "0022", "0050" and non-server
			// errors get one retry after a fresh lookup.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveEquipment");
				EventLog.logException(remE, this, "saveEquipment");
				try {
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// Unboxes the Long that PrivilegedAction_48 stored.
		return ((Long) theReturn).longValue();
	}

	/**
	 * Runs saveForm on the current bean. A server exception travels back inside the result rather
	 * than being thrown.
	 */
	class PrivilegedAction_49 implements PrivilegedAction {
		DForm form;
		DTimestamp timestamp;
		String label;
		DTrxInfo info;

		PrivilegedAction_49(DForm form, DTimestamp timestamp, String label, DTrxInfo info) {
			this.form = form;
			this.timestamp = timestamp;
			this.label = label;
			this.info = info;
		}

		@Override
		public Object run() {
			Long temp = null;
			try {
				// Reads the bean field at run time, so a retry uses the bean from the re-lookup.
				temp = new Long(bean.saveForm(form, timestamp, label, info));
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(temp, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(temp);
		}
	}

	@Override
	public long saveForm(DForm form, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_49 action = new PrivilegedAction_49(form, timestamp, label, info);

		try {
			// Same handling: password text under "0050" is rethrown, and other retryable errors
			// get one re-lookup and a second run.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveForm");
				EventLog.logException(remE, this, "saveForm");
				try {
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// Unboxes the Long that PrivilegedAction_49 stored.
		return ((Long) theReturn).longValue();
	}

	@Override
	public long saveGeneric(DGeneric generic, DTimestamp timestamp, String label, DTrxInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		EJBMethodResult results = null;

		PrivilegedAction_50 action = new PrivilegedAction_50(generic, timestamp, label, info);

		try {
			// Same retry scheme as the other save methods, with the action reused for the second
			// run.
			results = (EJBMethodResult) this.callback.run(subject, action);
		} catch (Throwable remE) {
			// Password failures and other server errors are rethrown; anything else re-looks up the bean and retries once.
			if (remE instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				String msg = ((AlleviaServerException) remE).getFormattedMessage();
				if (msg != null) {
					if (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))
						throw (AlleviaServerException) remE;
				}
			}
			if (!(remE instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) remE).getMessageId()) || "0050".equals(((AlleviaServerException) remE).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "saveGeneric");
				EventLog.logException(remE, this, "saveGeneric");
				try {
					// Must come before the retry so the reused action sees the new bean.
					this.bean = (ObjectStorage) this.initialContext.lookup(this.ejbLookupString);
				} catch (NamingException nE) {
					throw new RuntimeException("Failed re-lookup.", nE);
				}
				try {
					results = (EJBMethodResult) this.callback.run(subject, action);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) remE;
			}
		}

		Object theReturn = null;
		if (results != null) {
			theReturn = results.getResult();
			if (results.getServerException() != null) {
				throw results.getServerException();
			}
		}

		// Expects the action to store the saved id as a Long.
		return ((Long) theReturn).longValue();
	}

}
