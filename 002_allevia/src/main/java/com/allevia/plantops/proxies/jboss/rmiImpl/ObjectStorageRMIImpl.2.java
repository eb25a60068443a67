package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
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

public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {
	/**
	 * This reference is replaced on retry, and every action reads it at run time rather than
	 * capturing it.
	 */
	private ObjectStorage bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Starts false, and every public removal throws unchecked until it is set.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Holds the removeForm arguments so the call can run under the subject and can be run again
     * after a re-lookup. Fields are never changed after construction, so a retry sends identical
     * arguments.
     */
    class PrivilegedAction_12 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_12 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        /**
         * Checked server exceptions from the bean are returned inside the result instead of
         * thrown. They therefore bypass the caller's retry logic and are rethrown only after the
         * call completes. Any other exception is wrapped unchecked, so the caller treats it as a
         * retryable failure.
         */
        public Object run() {
            try {
                bean.removeForm (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }

    /**
     * see Objectstorage.removeForm
     * {@inheritDoc}
     */
    public void removeForm(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every call requires a prior login. The subject used for the privileged call is
        // meaningful only once loggedIn is true.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_12 action = new PrivilegedAction_12 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                // The action runs through the factory callback under this subject, so the bean
                // call happens with that subject's identity.
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // A 0050 whose formatted message reports a failed password check is rethrown at
                // once, before the retry test below. Without this step it would also match the
                // 0050 branch and be retried with the same subject, which cannot succeed.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Three kinds of failure get one re-lookup and a single retry: anything that is
                // not a AlleviaServerException (remote, naming or wrapped runtime errors), and
                // server exceptions with message id 0022 or 0050. Any other server exception goes
                // straight back to the caller.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeForm");
                    EventLog.logException(e, this, "removeForm");
                    try {
                        // The bean field is replaced before the retry. The action object reads the
                        // bean field from the enclosing instance when it runs, so reusing the same
                        // action on the next line calls the fresh reference.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        // If the lookup fails, the original failure is only logged above and is
                        // not rethrown. The caller sees this unchecked exception instead.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // This is the only retry. A failure other than RemoteException thrown here
                        // leaves the method unchanged, with no further re-lookup.
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            // The result stays null when the retry ends in a swallowed RemoteException. In that
            // case the method returns without throwing.
            if (result != null) {
                // The removal returns no value, so the result payload is read and discarded. Only
                // the server exception matters here.
                result.getResult();
                // Rethrows a server exception captured by the action, whether it came from the
                // first call or from the retry.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * Same pattern as the removeForm action, but calls removeEquipment. Server exceptions are
     * carried in the result and other exceptions are wrapped unchecked.
     */
    class PrivilegedAction_11 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_11 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            try {
                bean.removeEquipment (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }

    /**
     * see Objectstorage.removeEquipment
     * {@inheritDoc}
     */
    public void removeEquipment(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_11 action = new PrivilegedAction_11 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Same rule as removeForm: a password-check failure under 0050 is rethrown without
                // a retry.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeEquipment");
                    EventLog.logException(e, this, "removeEquipment");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * Same pattern, calling removeDCSDefinition with the captured arguments.
     */
    class PrivilegedAction_10 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_10 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            try {
                bean.removeDCSDefinition (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }

    /**
     * see Objectstorage.removeDCSDefinition
     * {@inheritDoc}
     */
    public void removeDCSDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_10 action = new PrivilegedAction_10 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password-check failures under 0050 are rethrown before the retry test.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeDCSDefinition");
                    EventLog.logException(e, this, "removeDCSDefinition");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * Same pattern, calling removeChecklistDefinition with the captured arguments.
     */
    class PrivilegedAction_9 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_9 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            try {
                bean.removeChecklistDefinition (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }

    /**
     * see Objectstorage.removeChecklistDefinition
     * {@inheritDoc}
     */
    public void removeChecklistDefinition(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_9 action = new PrivilegedAction_9 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password-check failures under 0050 are rethrown before the retry test.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeChecklistDefinition");
                    EventLog.logException(e, this, "removeChecklistDefinition");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * Same pattern, calling removeCarrier with the captured arguments.
     */
    class PrivilegedAction_8 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String key;
        DTrxInfo trxInfo;
        
        PrivilegedAction_8 (long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) {
            this.id = id;
            this.timestamp = timestamp;
            this.key = key;
            this.trxInfo = trxInfo;
        }

        public Object run() {
            try {
                bean.removeCarrier (id, timestamp, key, trxInfo);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace ();
                return new EJBMethodResult((Object) null, ex);
            } catch (Exception ex) {
                ex.printStackTrace ();
                throw new RuntimeException (ex.getMessage (), ex);
            }
            return new EJBMethodResult((Object) null);            
        }
    }

    /**
     * see Objectstorage.removeCarrier
     * {@inheritDoc}
     */
    public void removeCarrier(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_8 action = new PrivilegedAction_8 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password-check failures under 0050 are rethrown before the retry test.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeCarrier");
                    EventLog.logException(e, this, "removeCarrier");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * see Objectstorage.removeGeneric
     * {@inheritDoc}
     */
    public void removeGeneric(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_13 action = new PrivilegedAction_13 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password-check failures under 0050 are rethrown before the retry test.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeGeneric");
                    EventLog.logException(e, this, "removeGeneric");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * see Objectstorage.removeHierarchy
     * {@inheritDoc}
     */
    public void removeHierarchy(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_14 action = new PrivilegedAction_14 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password-check failures under 0050 are rethrown before the retry test.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeHierarchy");
                    EventLog.logException(e, this, "removeHierarchy");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * see Objectstorage.removeLibrary
     * {@inheritDoc}
     */
    public void removeLibrary(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_15 action = new PrivilegedAction_15 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password-check failures under 0050 are rethrown before the retry test.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeLibrary");
                    EventLog.logException(e, this, "removeLibrary");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }

    /**
     * see Objectstorage.removeList
     * {@inheritDoc}
     */
    public void removeList(long id, DTimestamp timestamp, String key, DTrxInfo trxInfo) throws AlleviaServerException {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        } else {
            PrivilegedAction_16 action = new PrivilegedAction_16 (id, timestamp, key, trxInfo);
            EJBMethodResult result = null;
            try {
                result = (EJBMethodResult)this.callback.run(this.subject, action);
            } catch (Throwable e) {
                // Password-check failures under 0050 are rethrown before the retry test.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String stackTraceStr = ((AlleviaServerException)e).getFormattedMessage();
                    if (stackTraceStr != null && (stackTraceStr.contains("Password check failed for user") || stackTraceStr.contains("checkPassword failed for user")))
                        throw (AlleviaServerException)e;
                }
                // Non-server failures and ids 0022 or 0050 trigger a single re-lookup and retry.
                // Other server exceptions are rethrown.
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException) e).getMessageId()) || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method " + "removeList");
                    EventLog.logException(e, this, "removeList");
                    try {
                        // The bean is refreshed before the retry because the action reads the
                        // field when it runs.
                        this.bean = ((ObjectStorage)this.initialContext.lookup(this.ejbLookupString));
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult)this.callback.run(this.subject, action);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    throw (AlleviaServerException)e;
                }
            }
            if (result != null) {
                result.getResult();
                // Rethrows a server exception carried in the result from either attempt.
                if (result.getServerException() != null) {
                    throw result.getServerException();
                }
            }
        }
    }
}
