package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccount;
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.plantops.common.dataobjects.DBomItem;
import com.allevia.plantops.common.dataobjects.DBox;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DFilter;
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

// Forwards object retrieval calls to a remote bean, retrying through a fresh lookup
// when the call fails.
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

    private ObjectRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Runs getBoxByName against whatever bean holds when run() is called, so a retry after a fresh
     * lookup reaches the new bean.
     */
    class PrivilegedAction_14 implements PrivilegedAction {
		String name;
		short type;
		DReadInfo info;

        PrivilegedAction_14(String name, short type, DReadInfo info) {
			this.name = name;
			this.type = type;
			this.info = info;
		}

		public Object run() {
			DBox result = null;
			try {
				result = bean.getBoxByName(name, type, info);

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
     * Same pattern as PrivilegedAction_14 for getBoxByKey. The bean field is read at run time, not
     * captured when the action is built.
     */
    class PrivilegedAction_13 implements PrivilegedAction {
		long key;
		short type;
		DReadInfo info;

        PrivilegedAction_13(long key, short type, DReadInfo info) {
			this.key = key;
			this.type = type;
			this.info = info;
		}

		public Object run() {
			DBox result = null;
			try {
				result = bean.getBoxByKey(key, type, info);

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
     * Same pattern as PrivilegedAction_14 for getBOMs. A server exception is carried in the result
     * with a null value.
     */
    class PrivilegedAction_12 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

        PrivilegedAction_12(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DBom[] result = null;
			try {
				result = bean.getBOMs(filter, info);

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
     * Same pattern as PrivilegedAction_14 for getBOMItems.
     */
    class PrivilegedAction_11 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

        PrivilegedAction_11(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DBomItem[] result = null;
			try {
				result = bean.getBOMItems(filter, info);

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
     * Same pattern as PrivilegedAction_14 for getBOMByKey.
     */
    class PrivilegedAction_10 implements PrivilegedAction {
		long key;
		DReadInfo info;

        PrivilegedAction_10(long key, DReadInfo info) {
			this.key = key;
			this.info = info;
		}

		public Object run() {
			DBom result = null;
			try {
				result = bean.getBOMByKey(key, info);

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
     * Same pattern as PrivilegedAction_14 for getAccounts.
     */
    class PrivilegedAction_9 implements PrivilegedAction {
		DFilter filter;
		DReadInfo info;

        PrivilegedAction_9(DFilter filter, DReadInfo info) {
			this.filter = filter;
			this.info = info;
		}

		public Object run() {
			DAccount[] result = null;
			try {
				result = bean.getAccounts(filter, info);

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
     * Retries at most once. Only a 0022 or 0050 server exception, or a failure that is not a
     * server exception, leads to a fresh lookup and a second call. A 0050 whose message reports a
     * failed password check is rethrown at once.
     */
    public DAccount[] getAccounts(DFilter filter, DReadInfo info) throws AlleviaServerException {
        // This check throws an unchecked exception, not AlleviaServerException, so callers
        // catching only the declared exception will not see it.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // The same action object is reused for the retry. Because it reads bean when it runs, the
        // reassignment below takes effect on the second call.
        action = this.new PrivilegedAction_9(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getAccounts");
            EventLog.logException(e1, this, "getAccounts");

            // re perform the lookup
            try {
                // The bean is replaced before the retry so the repeated call goes through a new
                // remote reference. The new reference stays in place for later calls on this
                // object.
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                // A failed lookup ends the call with an unchecked exception that carries the
                // naming failure as its cause. The original failure is then only in the event log.
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                // Only RemoteException is caught here. Any other failure on the second attempt
                // propagates to the caller.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // When the second attempt throws RemoteException, result stays null and the method
                // returns null instead of throwing.
                re.printStackTrace();
            }
        }
        // The value is read before the exception check, but a carried server exception still wins
        // over any value.
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DAccount[])resultObj;
    }

    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBom getBOMByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // The action reads bean at run time, so the retry below uses the bean from the new lookup.
        action = this.new PrivilegedAction_10(key, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBOMByKey");
            EventLog.logException(e1, this, "getBOMByKey");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null, so the method returns null.
                re.printStackTrace();
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBom)resultObj;
    }

    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBomItem[] getBOMItems(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry. The new bean is picked up because it is read when the action runs.
        action = this.new PrivilegedAction_11(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBOMItems");
            EventLog.logException(e1, this, "getBOMItems");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null, so the method returns null.
                re.printStackTrace();
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBomItem[])resultObj;
    }

    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBom[] getBOMs(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry, so it calls the bean from the new lookup.
        action = this.new PrivilegedAction_12(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBOMs");
            EventLog.logException(e1, this, "getBOMs");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null, so the method returns null.
                re.printStackTrace();
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBom[])resultObj;
    }

    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBox getBoxByKey(long key, short type, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry, so it calls the bean from the new lookup.
        action = this.new PrivilegedAction_13(key, type, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxByKey");
            EventLog.logException(e1, this, "getBoxByKey");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null, so the method returns null.
                re.printStackTrace();
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBox)resultObj;
    }

    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBox getBoxByName(String name, short type, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        // Reused for the retry, so it calls the bean from the new lookup.
        action = this.new PrivilegedAction_14(name, type, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxByName");
            EventLog.logException(e1, this, "getBoxByName");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null, so the method returns null.
                re.printStackTrace();
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBox)resultObj;
    }

    /**
     * Same flow as getAccounts, but the return type is a primitive long, so a missing result
     * cannot come back as null.
     */
    public long getBoxCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        action = this.new PrivilegedAction_15(filter, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxCount");
            EventLog.logException(e1, this, "getBoxCount");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null. The unboxing at the end then throws NullPointerException
                // instead of returning a count.
                re.printStackTrace();
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // The Long is unboxed into the long return value. For example, a carried value of 42
        // returns 42, while a null value throws NullPointerException.
        return (Long)resultObj;
    }

    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DBox[] getBoxes(DFilter filter, short type, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        action = this.new PrivilegedAction_16(filter, type, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getBoxes");
            EventLog.logException(e1, this, "getBoxes");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null, so the method returns null.
                re.printStackTrace();
            }
        }
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DBox[])resultObj;
    }

    /**
     * Same flow as getAccounts: one retry after a fresh lookup, only for 0022, 0050 without a
     * password check message, or failures that are not server exceptions.
     */
    public DCarrier getCarrierByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction action = null;
        EJBMethodResult result = null;
        Object resultObj = null;

        action = this.new PrivilegedAction_17(key, info);
        try {
            result = (EJBMethodResult)this.callback.run(this.subject, action);
        } catch (Throwable e1) {

            // A AlleviaServerException 0050 with a password check failure message is
            // rethrown without trying again.
            if ((e1 instanceof AlleviaServerException) && ("0050".equals(((AlleviaServerException)e1).getMessageId()))) {
                String msg = ((AlleviaServerException)e1).getFormattedMessage();
                if ((msg != null) && ((msg.contains("Password check failed for user")) || (msg.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException)e1;
                }
            }

            // If the server threw some other kind of DWException then don't rerun this method
            if ((e1 instanceof AlleviaServerException) && (!"0022".equals(((AlleviaServerException)e1).getMessageId()) && (!"0050".equals(((AlleviaServerException)e1).getMessageId())))) {
                throw (AlleviaServerException)e1;
            }

            // log the exception
            EventLog.writeError("Error executing EJB method.  Re-executing method getCarrierByKey");
            EventLog.logException(e1, this, "getCarrierByKey");

            // re perform the lookup
            try {
                this.bean = (ObjectRetrieval)this.initialContext.lookup(this.ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }

            // retry
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (RemoteException re) {
                // Leaves result null, so the method returns null.
                re.printStackTrace();
            }
        }
        // A server exception carried in the result is thrown even when the call itself succeeded,
        // on the first attempt or the retry.
        if (result != null) {
            resultObj = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DCarrier)resultObj;
    }

}
;
