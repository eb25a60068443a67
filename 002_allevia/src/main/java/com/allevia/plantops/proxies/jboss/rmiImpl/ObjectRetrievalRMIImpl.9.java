package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUserGroup;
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
 * Remote object retrieval proxy: each call is carried to the bean by a
 * privileged action run under the logged-in subject; after a failed call the
 * bean is looked up again and the call is retried once.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl,
		ObjectRetrieval {
	/**
	 * Replaced on each re-lookup. Actions read this field at run time, so a replacement affects
	 * every later call.
	 */
	private ObjectRetrieval bean;

	private Subject subject;

	private String ejbLookupString;

	private InitialContext initialContext;

	/**
	 * Checked at the start of every public method. Calls made while this is false fail before
	 * reaching the bean.
	 */
	private boolean loggedIn = false;

	private ProxyFactoryCallback callback;

	/**
	 * Each action class carries the arguments of one bean call, so the call can run under the
	 * subject. A AlleviaServerException is returned inside an EJBMethodResult together with the
	 * still-null value. Any other exception leaves run as a RuntimeException that keeps the
	 * original as its cause.
	 */
	class PrivilegedAction_77 implements PrivilegedAction {
		String name;

		DReadInfo info;

		PrivilegedAction_77(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {

			DHierarchy hierarchy = null;
			try {

				// The bean is read from the enclosing instance at run time, not captured when the
				// action is built.
				hierarchy = bean.getHierarchyByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				// The server exception is packed into the result instead of thrown, so the caller
				// can rethrow it with its checked type.
				return new EJBMethodResult(hierarchy, e);
			} catch (Exception e) {
				e.printStackTrace();
				// Only AlleviaServerException is returned in the result. Every other failure
				// becomes unchecked here.
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchy);
		}
	}

	class PrivilegedAction_76 implements PrivilegedAction {
		long key;

		DReadInfo info;

		PrivilegedAction_76(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {

			DHierarchy hierarchy = null;
			try {

				hierarchy = bean.getHierarchyByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(hierarchy, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchy);
		}
	}

	class PrivilegedAction_75 implements PrivilegedAction {
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_75(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {

			DHierarchy[] hierarchys = null;
			try {

				hierarchys = bean.getHierarchies(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(hierarchys, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(hierarchys);
		}
	}

	class PrivilegedAction_74 implements PrivilegedAction {
		DFilter filter;

		DReadInfo info;

		PrivilegedAction_74(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {

			DUserGroup[] groups = null;
			try {

				groups = bean.getGroups(filter, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(groups, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(groups);
		}
	}

	class PrivilegedAction_73 implements PrivilegedAction {
		String name;

		DReadInfo info;

		PrivilegedAction_73(String name, DReadInfo info) {
			this.name = name;
			this.info = info;
		}

		public Object run() {

			DUserGroup group = null;
			try {

				group = bean.getGroupByName(name, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(group, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(group);
		}
	}

	class PrivilegedAction_72 implements PrivilegedAction {
		long key;

		DReadInfo info;

		PrivilegedAction_72(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {

			DUserGroup group = null;
			try {

				group = bean.getGroupByKey(key, info);
			} catch (AlleviaServerException e) {
				e.printStackTrace();
				return new EJBMethodResult(group, e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
			return new EJBMethodResult(group);
		}
	}

	/**
	 * Reads one user group by key. The call runs under the stored subject through the callback.
	 * Before the single retry, the bean is looked up again under ejbLookupString.
	 */
	public DUserGroup getGroupByKey(final long key, final DReadInfo info)
			throws AlleviaServerException {

		// Every public method requires a prior login and throws an unchecked exception otherwise.
		// The bean is never contacted before that.
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		// The action is built once, before the first attempt, so the retry sends the same
		// arguments.
		final PrivilegedAction_72 action = new PrivilegedAction_72(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Any Throwable from the callback is caught, including errors, so the decision to
				// retry depends only on the checks below.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					// A 0050 error whose text reports a failed password check is rethrown at once,
					// with no re-lookup and no retry. Any other 0050 error falls through to the
					// retry below.
					if ("0050"
							.equals(((AlleviaServerException) e)
									.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				// A server exception is rethrown unless its id is 0022 or 0050. Those two ids, and
				// every throwable that is not a AlleviaServerException, lead to one re-lookup
				// and one retry.
				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				// The failure is logged before the re-lookup, so it is recorded even if the lookup
				// or the retry fails.
				EventLog
						.writeError("Error executing EJB method.  Re-executing method getGroupByKey");
				EventLog.logException(e, this, "getGroupByKey");

				try {

					// The bean field is replaced here. The retry reuses the same action object,
					// and that action reads the outer bean field only when it runs, so the second
					// call goes to the newly looked-up bean.
					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					// A failed lookup ends the call with an unchecked exception. The original
					// failure is then only in the event log, not in the cause chain.
					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					// There is exactly one retry. Only RemoteException is caught here, so any
					// other throwable from the second call propagates to the caller.
					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					// When the retry ends in RemoteException, result stays null and the method
					// returns null, not an exception.
					e1.printStackTrace();
				}
			}
		}

		// A server exception raised inside the action comes back wrapped in the result rather than
		// thrown. It is rethrown here after the retry logic, so it never triggers a re-lookup.
		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		// The value is null when the bean returned null, or when the retry failed with a
		// RemoteException.
		return (DUserGroup) (DUserGroup) value;

	}

	/**
	 * Reads one user group by name. Its error handling and single retry match getGroupByKey.
	 */
	public DUserGroup getGroupByName(final String groupName,
			final DReadInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_73 action = new PrivilegedAction_73(groupName, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey: a failed password check and any server error
				// other than 0022 or 0050 are rethrown; everything else leads to one re-lookup.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getGroupByName");
				EventLog.logException(e, this, "getGroupByName");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DUserGroup) (DUserGroup) value;

	}

	/**
	 * Reads the user groups that match the filter. A RemoteException on the retry makes it return
	 * null rather than an array.
	 */
	public DUserGroup[] getGroups(final DFilter filter, final DReadInfo info)
			throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_74 action = new PrivilegedAction_74(filter, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getGroups");
				EventLog.logException(e, this, "getGroups");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DUserGroup[]) (DUserGroup[]) value;

	}

	/**
	 * Reads the hierarchies that match the filter. A RemoteException on the retry makes it return
	 * null rather than an array.
	 */
	public DHierarchy[] getHierarchies(final DFilter filter,
			final DReadInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_75 action = new PrivilegedAction_75(filter, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getHierarchies");
				EventLog.logException(e, this, "getHierarchies");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DHierarchy[]) (DHierarchy[]) value;

	}

	/**
	 * Reads one hierarchy by key, with the same single retry after a re-lookup.
	 */
	public DHierarchy getHierarchyByKey(final long key, final DReadInfo info)
			throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_76 action = new PrivilegedAction_76(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getHierarchyByKey");
				EventLog.logException(e, this, "getHierarchyByKey");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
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

	/**
	 * Reads one hierarchy by name, with the same single retry after a re-lookup.
	 */
	public DHierarchy getHierarchyByName(final String hierarchyName,
			final DReadInfo info) throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_77 action = new PrivilegedAction_77(hierarchyName,
				info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getHierarchyByName");
				EventLog.logException(e, this, "getHierarchyByName");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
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

	/**
	 * Reads the libraries that match the filter, using action class PrivilegedAction_78 and the
	 * same error handling.
	 */
	public DLibrary[] getLibraries(final DFilter filter, final DReadInfo info)
			throws AlleviaServerException {

		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_78 action = new PrivilegedAction_78(filter, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getLibraries");
				EventLog.logException(e, this, "getLibraries");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
			}
		}

		if (result != null) {

			value = result.getResult();

			if (result.getServerException() != null) {

				throw result.getServerException();
			}
		}

		return (DLibrary[]) (DLibrary[]) value;

	}

	/**
	 * Reads one library by key, using PrivilegedAction_79. The parameters are not final because
	 * the action stores its own copies of the arguments.
	 */
	public DLibrary getLibraryByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_79 action = new PrivilegedAction_79(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getLibraryByKey");
				EventLog.logException(e, this, "getLibraryByKey");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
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
	 * Reads one library by name within the given area. Both values reach the bean call through
	 * PrivilegedAction_80.
	 */
	public DLibrary getLibraryByName(String name, int area, DReadInfo info)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_80 action = new PrivilegedAction_80(name, area, info);

		EJBMethodResult result = null;
		Object value = null;

		{
			try {
				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getLibraryByName");
				EventLog.logException(e, this, "getLibraryByName");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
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
	 * Reads one list by key, using PrivilegedAction_81 and the same single retry.
	 */
	public DList getListByKey(long key, DReadInfo info)
			throws AlleviaServerException {
		if (loggedIn == false) {
			throw new RuntimeException("Not logged in");
		}

		final PrivilegedAction_81 action = new PrivilegedAction_81(key, info);

		EJBMethodResult result = null;

		Object value = null;

		{

			try {

				// Same retry rules as getGroupByKey.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (Throwable e) {

				if (e instanceof AlleviaServerException) {
					if ("0050".equals(((AlleviaServerException) e)
							.getMessageId())) {
						String mess = ((AlleviaServerException) e)
								.getFormattedMessage();
						if (mess != null) {
							if (mess
									.contains("Password check failed for user")
									|| mess
											.contains("checkPassword failed for user")) {
								throw (AlleviaServerException) e;
							}
						}
					}
				}

				if (e instanceof AlleviaServerException
						&& "0022".equals(((AlleviaServerException) e)
								.getMessageId()) == false
						&& "0050".equals(((AlleviaServerException) e)
								.getMessageId()) == false) {

					throw (AlleviaServerException) e;
				}

				EventLog
						.writeError("Error executing EJB method.  Re-executing method getListByKey");
				EventLog.logException(e, this, "getListByKey");

				try {

					bean = (ObjectRetrieval) initialContext
							.lookup(ejbLookupString);
				} catch (NamingException e1) {

					throw new RuntimeException("Failed re-lookup.", e1);
				}
				try {

					result = (EJBMethodResult) callback.run(subject, action);
				} catch (RemoteException e1) {

					e1.printStackTrace();
				}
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

}
