package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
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
 * Client-side proxy for the ObjectRetrieval2 service. Each call runs inside the stored Subject
 * through the callback, and may look the bean up again once and retry.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl,
        ObjectRetrieval2 {
    /**
     * Replaced on a re-lookup. The action classes read this field when they run, not when they are
     * built, so a retry reaches the new bean.
     */
    private ObjectRetrieval2 bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Every service method checks this first and throws an unchecked "Not logged in" error while
     * it is false.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Runs getStateProxyByKey as the Subject. A AlleviaServerException is returned inside the
     * EJBMethodResult instead of being thrown, so it reaches the caller as data. Any other
     * exception is rethrown unchecked, which starts the retry path.
     */
    class PrivilegedAction_154 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_154(long keyArg, DReadInfo infoArg) {
            key = keyArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStateProxy result = null;
            try {
                result = bean.getStateProxyByKey(key, info);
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
     * Same pattern as the by-key action, for getStateProxyByName.
     */
    class PrivilegedAction_155 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_155(String nameArg, DReadInfo infoArg) {
            name = nameArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStateProxy result = null;
            try {
                result = bean.getStateProxyByName(name, info);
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
     * Same pattern, for getStateProxies with a filter.
     */
    class PrivilegedAction_153 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_153(DFilter filterArg, DReadInfo infoArg) {
            filter = filterArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStateProxy[] result = null;
            try {
                result = bean.getStateProxies(filter, info);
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
     * Same pattern, for getSites with a filter.
     */
    class PrivilegedAction_152 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_152(DFilter filterArg, DReadInfo infoArg) {
            filter = filterArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DSite[] result = null;
            try {
                result = bean.getSites(filter, info);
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
     * Same pattern, for getStorageUnitByName.
     */
    class PrivilegedAction_157 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_157(String nameArg, DReadInfo infoArg) {
            name = nameArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStorageUnit result = null;
            try {
                result = bean.getStorageUnitByName(name, info);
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
     * Same pattern, for getStorageUnitByKey.
     */
    class PrivilegedAction_156 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_156(long keyArg, DReadInfo infoArg) {
            key = keyArg;
            info = infoArg;
        }

        @Override
        public Object run() {
            DStorageUnit result = null;
            try {
                result = bean.getStorageUnitByKey(key, info);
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
     * Every public method below follows the same steps. Check login, run the action as the
     * Subject, and on failure decide whether to look the bean up again and retry once. Finally,
     * unwrap the result or rethrow the server exception that came back inside it.
     */
    @Override
    public DSite[] getSites(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        // Checked before any remote work, so nothing is looked up or retried while logged out.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // One action instance is built and reused for the retry, so both attempts send the same
        // filter and info.
        PrivilegedAction action_ = new PrivilegedAction_152(filter, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            // The callback may throw anything, so the catch below takes Throwable and sorts it by
            // type and message id.
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            // Only a AlleviaServerException can skip the retry. Any other Throwable, including
            // the RuntimeException the action throws, always goes on to the re-lookup.
            if (ex instanceof AlleviaServerException) {

                // Message id "0050" normally allows a retry. If its text reports a failed password
                // check, it is rethrown at once, because retrying with the same Subject would fail
                // the same way.
                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    // A null formatted message never matches, so a "0050" with no text is retried.
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // A server exception is retried only when its id is "0022" or "0050". Any other id
                // goes straight back to the caller. For example, id "0022" is retried, while an id
                // such as "0010" is rethrown.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getSites");
            // Logged before the re-lookup, so the first failure is kept even if the retry
            // succeeds.
            EventLog.logException(ex, this, "getSites");

            // try a re-lookup
            try {
                // A new lookup replaces the shared bean field. Later calls on this proxy use the
                // new reference too, not only this retry.
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                // A naming failure ends the call unchecked. No second attempt is made.
                throw new RuntimeException("Failed re-lookup.", e);
            }
            // There is only one retry. Only a RemoteException is caught here. Other throwables
            // from the second run propagate to the caller unchanged.
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // After a RemoteException, rc stays null and the method goes on to return null.
                e.printStackTrace();
            }
        }

        // A null rc can only come from a failed retry. In that case nothing is unwrapped and null
        // is returned.
        if (rc != null) {
            result = rc.getResult();
            // A server exception returned inside the wrapper is rethrown here, even on the retried
            // attempt. It is never passed through the retry filter above.
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        // The cast matches the action type, so the result is null or the array the bean returned.
        return (DSite[]) result;
    }

    /**
     * Same flow as getSites, using the state-proxy filter action.
     */
    @Override
    public DStateProxy[] getStateProxies(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        // Reused unchanged on the retry.
        PrivilegedAction action_ = new PrivilegedAction_153(filter, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStateProxies");
            EventLog.logException(ex, this, "getStateProxies");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStateProxy[]) result;
    }

    /**
     * Same flow as getSites, looking up a single state proxy by key.
     */
    @Override
    public DStateProxy getStateProxyByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_154(key, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStateProxyByKey");
            EventLog.logException(ex, this, "getStateProxyByKey");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStateProxy) result;
    }

    /**
     * Same flow as getSites, looking up a single state proxy by name.
     */
    @Override
    public DStateProxy getStateProxyByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_155(name, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStateProxyByName");
            EventLog.logException(ex, this, "getStateProxyByName");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStateProxy) result;
    }

    /**
     * Same flow as getSites, looking up a storage unit by key.
     */
    @Override
    public DStorageUnit getStorageUnitByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_156(key, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitByKey");
            EventLog.logException(ex, this, "getStorageUnitByKey");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnit) result;
    }

    /**
     * Same flow as getSites, looking up a storage unit by name.
     */
    @Override
    public DStorageUnit getStorageUnitByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_157(name, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitByName");
            EventLog.logException(ex, this, "getStorageUnitByName");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnit) result;
    }

    /**
     * Same flow as getSites, looking up a storage unit class by key.
     */
    @Override
    public DStorageUnitClass getStorageUnitClassByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_158(key, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitClassByKey");
            EventLog.logException(ex, this, "getStorageUnitClassByKey");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnitClass) result;
    }

    /**
     * Same flow as getSites, looking up a storage unit class by name.
     */
    @Override
    public DStorageUnitClass getStorageUnitClassByName(String name,
            DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_159(name, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitClassByName");
            EventLog.logException(ex, this, "getStorageUnitClassByName");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnitClass) result;
    }

    /**
     * Same flow as getSites, returning the storage unit classes that match the filter.
     */
    @Override
    public DStorageUnitClass[] getStorageUnitClasses(DFilter filter,
            DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action_ = new PrivilegedAction_160(filter, info);
        EJBMethodResult rc = null;
        Object result = null;

        try {
            rc = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable ex) {
            if (ex instanceof AlleviaServerException) {

                if (("0050".equals(((AlleviaServerException) ex)
                        .getMessageId()))) {
                    String msg = ((AlleviaServerException) ex)
                            .getFormattedMessage();
                    if (msg != null
                            && (msg.contains("Password check failed for user") || msg
                                    .contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) ex;
                    }
                }

                // Only ids "0022" and "0050" without the password text lead to a retry.
                if (!"0022".equals(((AlleviaServerException) ex)
                        .getMessageId())
                        && (!"0050".equals(((AlleviaServerException) ex)
                                .getMessageId())))
                    throw (AlleviaServerException) ex;
            }
            // perform a single re-lookup and re-execute
            EventLog
                    .writeError("Error executing EJB method.  Re-executing method getStorageUnitClasses");
            EventLog.logException(ex, this, "getStorageUnitClasses");

            // try a re-lookup
            try {
                bean = (ObjectRetrieval2) initialContext
                        .lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                // re-execute method.
                rc = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                // rc stays null here, so the method returns null.
                e.printStackTrace();
            }
        }

        if (rc != null) {
            result = rc.getResult();
            if (rc.getServerException() != null) {
                AlleviaServerException dse = rc.getServerException();
                throw dse;
            }
        }

        return (DStorageUnitClass[]) result;
    }

}
