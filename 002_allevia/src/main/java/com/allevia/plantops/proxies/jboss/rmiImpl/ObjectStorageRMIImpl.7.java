package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.DList;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DPart;
import com.allevia.plantops.common.dataobjects.DPersistentObject;
import com.allevia.plantops.common.dataobjects.DProductionLine;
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
 * Remote proxy for ObjectStorage. Each save call runs the bean method as the stored subject
 * through the callback. After a recoverable failure it looks the bean up again and retries once.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {
	
	private ObjectStorage bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	private boolean loggedIn = false;
	private ProxyFactoryCallback callback;

    /**
     * Runs saveMessagePack as the subject. It reads the outer bean field at run time, so after a
     * re-lookup the same action instance calls the new bean.
     */
    class PrivilegedAction_55 implements PrivilegedAction {
        DMessagePack pack;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_55(DMessagePack pack, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.pack = pack;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        /**
         * Returns the key set in an EJBMethodResult. A server exception is carried inside the
         * result rather than thrown, so it skips the caller's retry path.
         */
        public Object run() {
            DKeySet keys = null;
			try {
				keys = bean.saveMessagePack(pack, timestamp, source, trxInfo);
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(keys, dse);
            } catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(keys);
        }

    }

    /**
     * Runs saveLocation as the subject and reads the outer bean field each time run() is called.
     */
    class PrivilegedAction_54 implements PrivilegedAction {
        DLocation location;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_54(DLocation location, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.location = location;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        /**
         * The primitive key is boxed to Long so it fits in the result object. The caller unboxes
         * it again.
         */
        public Object run() {
            Long key = null;
			try {
				key = new Long(bean.saveLocation(location, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }

    /**
     * Runs saveList as the subject. It has the same result and exception contract as the other
     * actions.
     */
    class PrivilegedAction_53 implements PrivilegedAction {
        DList list;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_53(DList list, DTimestamp timestamp, String source,
                DTrxInfo trxInfo) {
            this.list = list;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Long key = null;
			try {
				key = new Long(bean.saveList(list, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }

    /**
     * Runs saveLibrary as the subject. It has the same result and exception contract as the other
     * actions.
     */
    class PrivilegedAction_52 implements PrivilegedAction {
        DLibrary library;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_52(DLibrary library, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.library = library;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Long key = null;
			try {
				key = new Long(bean.saveLibrary(library, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }

    /**
     * Runs saveHierarchy as the subject. It has the same result and exception contract as the
     * other actions.
     */
    class PrivilegedAction_51 implements PrivilegedAction {
        DHierarchy hierarchy;
        DTimestamp timestamp;
        String source;
        DTrxInfo trxInfo;

        PrivilegedAction_51(DHierarchy hierarchy, DTimestamp timestamp,
                String source, DTrxInfo trxInfo) {
            this.hierarchy = hierarchy;
            this.timestamp = timestamp;
            this.source = source;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            Long key = null;
			try {
				key = new Long(bean.saveHierarchy(hierarchy, timestamp, source, trxInfo));
            }
            catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(key,dse);
            } catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
            return new EJBMethodResult(key);
        }

    }

	/**
	 * Saves a hierarchy and returns its key. On a recoverable failure it makes exactly one further
	 * attempt against a freshly looked-up bean.
	 */
	@Override
	public long saveHierarchy(DHierarchy hierarchy, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		// Precondition: login must have happened first, otherwise the call fails with an unchecked
		// exception before any remote work.
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		// One action instance serves both attempts. The re-lookup only swaps the outer bean, which
		// run() reads.
		PrivilegedAction_51 action = new PrivilegedAction_51(hierarchy, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// Password failures reported under id "0050" must be rethrown here, before the next
			// test. That test lets every "0050" through to the retry, so a wrong password would
			// otherwise be retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			// Only server exceptions with id "0022" or "0050" fall through to the retry. Any other
			// id is rethrown unchanged. Throwables that are not AlleviaServerException always
			// reach the retry.
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveHierarchy");
			EventLog.logException(t, this, "saveHierarchy");
			try {
				// Replaces the shared bean field, so later calls on this proxy also use the new
				// lookup.
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				// A failed lookup ends the call with an unchecked exception and makes no second
				// attempt.
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				// This is the single retry. A RemoteException here is only printed, and no third
				// attempt is made.
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// A server exception carried in the result is rethrown after the value is read. A checked
		// failure inside the bean therefore surfaces here.
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// The value is the Long boxed by the action, unboxed back to the primitive key.
		return ((Long) value).longValue();
	}
	/**
	 * Saves a library and returns its key. It uses the same login check, password rethrow,
	 * "0022"/"0050" retry and single re-lookup as saveHierarchy.
	 */
	@Override
	public long saveLibrary(DLibrary library, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_52 action = new PrivilegedAction_52(library, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow must stay ahead of the id filter below, for the same reason as
			// in saveHierarchy.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveLibrary");
			EventLog.logException(t, this, "saveLibrary");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return ((Long) value).longValue();
	}

	/**
	 * Saves a list and returns its key. It follows the same retry rules as saveHierarchy.
	 */
	@Override
	public long saveList(DList list, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_53 action = new PrivilegedAction_53(list, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow comes before the "0022"/"0050" filter so that password failures
			// are never retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveList");
			EventLog.logException(t, this, "saveList");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return ((Long) value).longValue();
	}
	/**
	 * Saves a location and returns its key. It follows the same retry rules as saveHierarchy.
	 */
	@Override
	public long saveLocation(DLocation location, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_54 action = new PrivilegedAction_54(location, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow comes before the "0022"/"0050" filter so that password failures
			// are never retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveLocation");
			EventLog.logException(t, this, "saveLocation");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return ((Long) value).longValue();
	}

	/**
	 * Saves a message pack and returns the key set. Unlike the long-returning saves, the value is
	 * passed back as an object without unboxing.
	 */
	@Override
	public DKeySet saveMessagePack(DMessagePack pack, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_55 action = new PrivilegedAction_55(pack, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow comes before the "0022"/"0050" filter so that password failures
			// are never retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveMessagePack");
			EventLog.logException(t, this, "saveMessagePack");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		// The value is the DKeySet that the action placed in the result.
		return (DKeySet) value;
	}

	/**
	 * Saves a named filter and returns its key. It follows the same retry rules as saveHierarchy.
	 */
	@Override
	public long saveNamedFilter(DNamedFilter filter, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_56 action = new PrivilegedAction_56(filter, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow comes before the "0022"/"0050" filter so that password failures
			// are never retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveNamedFilter");
			EventLog.logException(t, this, "saveNamedFilter");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return ((Long) value).longValue();
	}

	/**
	 * Saves a part and returns its key. It follows the same retry rules as saveHierarchy.
	 */
	@Override
	public long savePart(DPart part, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_57 action = new PrivilegedAction_57(part, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow comes before the "0022"/"0050" filter so that password failures
			// are never retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method savePart");
			EventLog.logException(t, this, "savePart");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return ((Long) value).longValue();
	}

	/**
	 * Saves a persistent object and returns its key. It follows the same retry rules as
	 * saveHierarchy.
	 */
	@Override
	public long savePersistentObject(DPersistentObject object, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_58 action = new PrivilegedAction_58(object, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow comes before the "0022"/"0050" filter so that password failures
			// are never retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method savePersistentObject");
			EventLog.logException(t, this, "savePersistentObject");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return ((Long) value).longValue();
	}

	/**
	 * Saves a production line and returns its key. It follows the same retry rules as
	 * saveHierarchy.
	 */
	@Override
	public long saveProductionLine(DProductionLine line, DTimestamp dts, String str, DTrxInfo dti) throws AlleviaServerException {
		if (!loggedIn) {
			throw new RuntimeException("Not logged in");
		}

		PrivilegedAction_59 action = new PrivilegedAction_59(line, dts, str, dti);

		EJBMethodResult result = null;
		Object value = null;
		try {
			result = (EJBMethodResult) callback.run(subject, action);
		} catch (Throwable t) {
			// The password rethrow comes before the "0022"/"0050" filter so that password failures
			// are never retried.
			if (t instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)t).getMessageId())) {
				String err = ((AlleviaServerException)t).getFormattedMessage();
				if (err != null && (err.contains("Password check failed for user") || err.contains("checkPassword failed for user"))) {
					throw (AlleviaServerException)t;
				}
			}
			if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException)t).getMessageId()) && !"0050".equals(((AlleviaServerException)t).getMessageId())) {
				throw (AlleviaServerException) t;
			}
			EventLog.writeError("Error executing EJB method.  Re-executing method saveProductionLine");
			EventLog.logException(t, this, "saveProductionLine");
			try {
				bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
			} catch (NamingException e1) {
				throw new RuntimeException("Failed re-lookup.", e1);
			}
			try {
				result = (EJBMethodResult) callback.run(subject, action);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (result != null) {
			value = result.getResult();
			if (result.getServerException() != null) {
				throw result.getServerException();
			}
		}

		return ((Long) value).longValue();
	}

}
