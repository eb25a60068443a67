package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DReadInfo;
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
 * Client-side ObjectRetrieval proxy. Each public method checks login, runs the remote bean call as
 * the stored Subject through the callback, and on some failures looks the bean up again and
 * retries exactly once. All methods share one retry and error pattern, so a change to it must be
 * made in every method.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

	private ObjectRetrieval bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

	/**
	 * Wraps one bean call for callback.run. AlleviaServerException is returned inside the
	 * EJBMethodResult instead of thrown, so the caller can tell a server error from a transport
	 * failure; any other exception is rethrown as a RuntimeException, which reaches the caller's
	 * retry branch.
	 */
	class PrivilegedAction_59 implements PrivilegedAction {
		String name;
		DReadInfo info;

		PrivilegedAction_59(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {
			DEquipment r = null;
			try {
				r = bean.getEquipmentByName(this.name, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}

	/**
	 * Same wrapping pattern as PrivilegedAction_59, for a lookup by key.
	 */
	class PrivilegedAction_58 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_58(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DEquipment r = null;
			try {
				r = bean.getEquipmentByKey(this.key, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}

	/**
	 * Same wrapping pattern, for a filtered array lookup; the result may be an array or null.
	 */
	class PrivilegedAction_57 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_57(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DEquipment[] r = null;
			try {
				r = bean.getEquipment(this.filter, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}

	/**
	 * Same wrapping pattern, for one defect repair entry by key.
	 */
	class PrivilegedAction_56 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_56(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DDefectRepairEntry r = null;
			try {
				r = bean.getDefectRepairEntryByKey(this.key, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}

	/**
	 * Same wrapping pattern, for the entries of one test instance key.
	 */
	class PrivilegedAction_55 implements PrivilegedAction {
		long key;
		DReadInfo info;

		PrivilegedAction_55(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DDefectRepairEntry[] r = null;
			try {
				r = bean.getDefectRepairEntriesByTestInstanceKey(this.key, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}

	/**
	 * Same wrapping pattern, for defect repair entries matched by a filter.
	 */
	class PrivilegedAction_54 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

		PrivilegedAction_54(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DDefectRepairEntry[] r = null;
			try {
				r = bean.getDefectRepairEntries(this.filter, this.info);
			} catch (AlleviaServerException e1) {
				e1.printStackTrace();
				return new EJBMethodResult(r, e1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(r);
		}
	}

	/**
	 * Returns null when the retry path failed on transport; otherwise returns the bean's array or
	 * throws the server exception it reported. Throws RuntimeException, not
	 * AlleviaServerException, when called before login.
	 */
	public DDefectRepairEntry[] getDefectRepairEntries(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_54(filter, info);
		EJBMethodResult result = null;
		DDefectRepairEntry[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// A "0050" error whose formatted text reports a failed password check is rethrown at
			// once: a re-lookup and retry would not change the credentials, so this must run
			// before the retry test below.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			// Retry rule: anything that is not a AlleviaServerException, or one with id "0022"
			// or "0050", gets one fresh bean lookup and one more call. Every other
			// AlleviaServerException goes straight to the caller.
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getDefectRepairEntries");
				EventLog.logException(t, this, "getDefectRepairEntries");
				// Re-look up the bean and retry once
				try {
					// The field is replaced, so the new bean reference is kept for all later calls
					// on this proxy, not just this retry. The same action object is reused; its
					// run() reads the bean field at call time, so it picks up the new reference.
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				// Only RemoteException from the second call is caught and printed; result then
				// stays null and the method returns null rather than throwing. Any other Throwable
				// from the retry escapes to the caller.
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		// A null result happens only when the retry failed with a RemoteException. The server
		// exception is checked after the cast, so a failed call still reports its
		// AlleviaServerException rather than returning the partial value.
		if (result != null) {
			rslt = (DDefectRepairEntry[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries.
	 */
	public DDefectRepairEntry[] getDefectRepairEntriesByTestInstanceKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_55(key, info);
		EJBMethodResult result = null;
		DDefectRepairEntry[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getDefectRepairEntriesByTestInstanceKey");
				EventLog.logException(t, this, "getDefectRepairEntriesByTestInstanceKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DDefectRepairEntry[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries; may return null.
	 */
	public DDefectRepairEntry getDefectRepairEntryByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_56(key, info);
		EJBMethodResult result = null;
		DDefectRepairEntry rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getDefectRepairEntryByKey");
				EventLog.logException(t, this, "getDefectRepairEntryByKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DDefectRepairEntry) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries.
	 */
	public DEquipment[] getEquipment(DFilter filter, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_57(filter, info);
		EJBMethodResult result = null;
		DEquipment[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipment");
				EventLog.logException(t, this, "getEquipment");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries; may return null.
	 */
	public DEquipment getEquipmentByKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_58(key, info);
		EJBMethodResult result = null;
		DEquipment rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentByKey");
				EventLog.logException(t, this, "getEquipmentByKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries; the name is passed to the bean
	 * unchanged.
	 */
	public DEquipment getEquipmentByName(String name, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_59(name, info);
		EJBMethodResult result = null;
		DEquipment rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentByName");
				EventLog.logException(t, this, "getEquipmentByName");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries; deep is passed to the bean
	 * unchanged.
	 */
	public DEquipment[] getEquipmentsAtLocation(long key, boolean deep, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_60(key, deep, info);
		EJBMethodResult result = null;
		DEquipment[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentsAtLocation");
				EventLog.logException(t, this, "getEquipmentsAtLocation");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries.
	 */
	public DEquipment[] getEquipmentsByEquipmentClassKey(long key, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_61(key, info);
		EJBMethodResult result = null;
		DEquipment[] rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getEquipmentsByEquipmentClassKey");
				EventLog.logException(t, this, "getEquipmentsByEquipmentClassKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DEquipment[]) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}

	/**
	 * Same call, retry and error rules as getDefectRepairEntries; key and revision together select
	 * the lot.
	 */
	public DFlowLot getFlowLotByKey(long key, short revision, DReadInfo info) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}
		PrivilegedAction action = new PrivilegedAction_62(key, revision, info);
		EJBMethodResult result = null;
		DFlowLot rslt = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) t).getMessageId())) {
				String formatted0050 = ((AlleviaServerException) t).getFormattedMessage();
				if (formatted0050 != null
						&& (formatted0050.contains("Password check failed for user") || formatted0050
								.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException) t;
				}
			}
			if (!(t instanceof AlleviaServerException)
					|| "0022".equals(((AlleviaServerException) t).getMessageId())
					|| "0050".equals(((AlleviaServerException) t).getMessageId())) {
				EventLog.writeError("Error executing EJB method.  Re-executing method " + "getFlowLotByKey");
				EventLog.logException(t, this, "getFlowLotByKey");
				// Re-look up the bean and retry once
				try {
					bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
				} catch (NamingException e) {
					throw new RuntimeException("Failed re-lookup.", e);
				}
				try {
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			} else {
				throw (AlleviaServerException) t;
			}
		}
		if (result != null) {
			rslt = (DFlowLot) result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}
		return rslt;
	}
}
