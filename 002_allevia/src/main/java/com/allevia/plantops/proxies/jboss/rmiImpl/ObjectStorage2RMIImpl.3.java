package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2 {

    /**
     * Remote bean that every action calls. It is replaced by a fresh JNDI lookup of
     * ejbLookupString whenever a call fails in a retryable way.
     */
    private ObjectStorage2 bean;

    private Subject subject;

    /**
     * JNDI name used for the re-lookup before a retry. It must name a bean that can be cast to
     * ObjectStorage2, or the retry fails with a ClassCastException.
     */
    private String ejbLookupString;

    private InitialContext initialContext;

    private boolean loggedIn = false;

    private ProxyFactoryCallback callback;

    /**
     * Wraps one removeReport call so the proxy callback can run it under the stored Subject. A
     * server exception is returned inside the result rather than thrown, so it crosses the
     * callback boundary intact and is rethrown by the caller. Any other exception becomes a
     * RuntimeException, which the caller treats as retryable.
     */
    class PrivilegedAction_22 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_22(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        /**
         * The wrapped call returns nothing, so the result value is always null. Only the attached
         * server exception, if any, carries information.
         */
        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removeReport(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }

    /**
     * Removes the report identified by oid and className, using timestamp and trxInfo as passed.
     * The call runs through the callback under the login Subject, and the re-lookup and retry
     * policy described above applies.
     */
    @Override
    public void removeReport(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        // Every operation refuses to run until loggedIn is set, because subject, callback and bean
        // are only usable after login.
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_22 action_ = new PrivilegedAction_22(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        // The loop body always ends in a break or a throw, so the action runs at most twice: once
        // here and once in the retry branch.
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    // A "0050" failure whose text reports a failed password check is rethrown at
                    // once. Retrying cannot succeed with the same Subject, and it would only log a
                    // spurious re-execution.
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                // A message id of "0050" reaches this point only when it is not one of the
                // password failures handled above. Anything that is not a
                // AlleviaServerException, or carries id "0022" or "0050", triggers one re-lookup
                // and one retry. Every other server exception is rethrown unchanged.
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeReport");
                    EventLog.logException(e, this, "removeReport");
                    try {
                        // The action objects read this field when they run rather than capturing
                        // it when they are built, so reassigning it here makes the retry below use
                        // the freshly looked-up bean with the same arguments.
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        // If the bean cannot be found again, the retry is abandoned and the naming
                        // failure is raised as an unchecked exception that carries its cause.
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // There is exactly one retry. A RemoteException here is printed and
                        // swallowed, so result keeps the value from before the first call, which
                        // is null because that call threw. The method then returns normally. Any
                        // other exception from this call propagates to the caller.
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        // A server exception captured inside the result, rather than thrown by the callback, is
        // rethrown here without any retry. A null result, reachable only after a swallowed retry
        // failure, ends the method silently.
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Same wrapping as the removeReport action, for removeProcessBom: server exceptions travel
     * back inside the result, and any other exception becomes a RuntimeException.
     */
    class PrivilegedAction_21 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_21(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removeProcessBom(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }

    /**
     * Runs removeProcessBom under the login Subject, with the same single re-lookup and retry on
     * connection-type failures and the same immediate rethrow of password failures.
     */
    @Override
    public void removeProcessBom(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_21 action_ = new PrivilegedAction_21(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeProcessBom");
                    EventLog.logException(e, this, "removeProcessBom");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Same wrapping as the removeReport action, for removePort.
     */
    class PrivilegedAction_20 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_20(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removePort(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }

    /**
     * Runs removePort under the login Subject. Retry and rethrow rules match removeReport.
     */
    @Override
    public void removePort(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_20 action_ = new PrivilegedAction_20(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removePort");
                    EventLog.logException(e, this, "removePort");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Same wrapping as the removeReport action, for removePartClass.
     */
    class PrivilegedAction_19 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_19(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removePartClass(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }

    /**
     * Runs removePartClass under the login Subject. Retry and rethrow rules match removeReport.
     */
    @Override
    public void removePartClass(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_19 action_ = new PrivilegedAction_19(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removePartClass");
                    EventLog.logException(e, this, "removePartClass");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Same wrapping as the removeReport action, for removeObjectStateHistory.
     */
    class PrivilegedAction_18 implements PrivilegedAction {

        long key;

        DTimestamp timestamp;

        String name;

        DTrxInfo info;

        PrivilegedAction_18(long key, DTimestamp timestamp, String name, DTrxInfo info) {
            this.key = key;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object value = null;
            try {
                bean.removeObjectStateHistory(key, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(value, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(value);
        }
    }

    /**
     * Runs removeObjectStateHistory under the login Subject. Retry and rethrow rules match
     * removeReport.
     */
    @Override
    public void removeObjectStateHistory(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_18 action_ = new PrivilegedAction_18(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeObjectStateHistory");
                    EventLog.logException(e, this, "removeObjectStateHistory");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Runs removeSemanticProperty through PrivilegedAction_26 under the login Subject. Retry and
     * rethrow rules match removeReport.
     */
    @Override
    public void removeSemanticProperty(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_26 action_ = new PrivilegedAction_26(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeSemanticProperty");
                    EventLog.logException(e, this, "removeSemanticProperty");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Runs removeRuntimeActivitySet through PrivilegedAction_25 under the login Subject. Retry and
     * rethrow rules match removeReport.
     */
    @Override
    public void removeRuntimeActivitySet(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_25 action_ = new PrivilegedAction_25(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeRuntimeActivitySet");
                    EventLog.logException(e, this, "removeRuntimeActivitySet");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Runs removeReportDesign through PrivilegedAction_24 under the login Subject. Retry and
     * rethrow rules match removeReport.
     */
    @Override
    public void removeReportDesign(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_24 action_ = new PrivilegedAction_24(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeReportDesign");
                    EventLog.logException(e, this, "removeReportDesign");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }

    /**
     * Runs removeReportDataDefinition through PrivilegedAction_23 under the login Subject. Retry
     * and rethrow rules match removeReport.
     */
    @Override
    public void removeReportDataDefinition(long oid, DTimestamp timestamp, String className, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn == false) throw new RuntimeException("Not logged in");
        PrivilegedAction_23 action_ = new PrivilegedAction_23(oid, timestamp, className, trxInfo);
        EJBMethodResult result = null;
        Object returnObject = null;
        while (true) {
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (Throwable e) {
                if (e instanceof AlleviaServerException) {
                    if ("0050".equals(((AlleviaServerException) e).getMessageId())) {
                        String msg = ((AlleviaServerException) e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
                if (!(e instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) e).getMessageId())) || ("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method removeReportDataDefinition");
                    EventLog.logException(e, this, "removeReportDataDefinition");
                    try {
                        bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        result = (EJBMethodResult) callback.run(subject, action_);
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    break;
                } else {
                    throw (AlleviaServerException) e;
                }
            }
            break;
        }
        if (result != null) {
            returnObject = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
    }
}
