package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProcessBom;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProcessOrderItem;
import com.allevia.plantops.common.dataobjects.DReadInfo;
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

// Object retrieval service over RMI. Each remote call runs through the callback and,
// after a failed EJB call, looks the bean up again and retries once.
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

    /**
     * Remote bean reference. It is read by every action's run() and reassigned during the retry
     * path, so every call sees the latest lookup.
     */
    private ObjectRetrieval2 bean;

    /**
     * Every public method throws RuntimeException while this is false, before any remote call is
     * made.
     */
    private boolean loggedIn = false;

    /**
     * The identity each remote call runs as; it is passed to the callback unchanged on the first
     * attempt and on the retry.
     */
    private Subject subject;

    /**
     * The JNDI name used to fetch a fresh bean after a failed call.
     */
    private String ejbLookupString;

    private InitialContext initialContext;

    /**
     * Executes each action under the subject. It can throw RemoteException, which is why the retry
     * catches that type.
     */
    private ProxyFactoryCallback callback;

    /**
     * Fetches process order items by filter. On a 0022 or non-password 0050 error it re-looks up
     * the bean and retries once, and it may return null if the retry fails remotely.
     */
    @Override
    public DProcessOrderItem[] getProcessOrderItems(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_124 action = new PrivilegedAction_124(p1, p2);
        EJBMethodResult result = null;
        DProcessOrderItem[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            // Only 0022 and other 0050 server errors fall through to the re-lookup and retry; any
            // other server error reaches the caller unchanged. Non-server throwables also fall
            // through.
            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderItems");

            EventLog.logException(t, this, "getProcessOrderItems");

            try {
                // The bean field is replaced before the retry because the action's run() reads the
                // outer bean field at call time, so the same action object picks up the new
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // If the bean cannot be found again, the original failure is given up and the
                // naming error is wrapped unchecked, so no retry happens.
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            // The retry happens once. A RemoteException here is only printed, leaving result null,
            // so the method returns null (or fails in getProcessOrderCount). Other throwables from
            // the retry propagate to the caller.
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        // A null result is possible only after a retry that threw RemoteException. In that case
        // the method returns its initial null rather than throwing.
        if (result != null) {

            // The result is read before the server exception is checked. When a server exception
            // is present it wins, and the partial value is discarded.
            r = (DProcessOrderItem[]) result.getResult();

            // Server errors raised inside the bean come back wrapped in the result rather than
            // thrown, so they must be rethrown here. They never enter the retry path above.
            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

    /**
     * Returns the count of process orders matching the filter, with the same single retry as the
     * other methods.
     */
    @Override
    public long getProcessOrderCount(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_123 action = new PrivilegedAction_123(p1, p2);
        EJBMethodResult result = null;
        Long r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderCount");

            EventLog.logException(t, this, "getProcessOrderCount");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        // When the retry yields no result, r stays null and r.longValue() below throws
        // NullPointerException instead of returning a count.
        if (result != null) {

            r = (Long) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        // This unboxes the server's Long. It assumes a non-null result whose payload is a Long.
        return r.longValue();
    }

    /**
     * Fetches one process order by name, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessOrder getProcessOrderByName(String p1, short p2, DReadInfo p3) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_122 action = new PrivilegedAction_122(p1, p2, p3);
        EJBMethodResult result = null;
        DProcessOrder r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderByName");

            EventLog.logException(t, this, "getProcessOrderByName");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (result != null) {

            r = (DProcessOrder) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

    /**
     * Wraps a getProcessOrderByKey call so it can run under the subject via the callback. The
     * arguments are held in fields so the same instance can be rerun on retry.
     */
    class PrivilegedAction_121 implements PrivilegedAction {
        long key;
        short type;
        DReadInfo info;

        PrivilegedAction_121(long key, short type, DReadInfo info) {
            this.key = key;
            this.type = type;
            this.info = info;
        }

        /**
         * A AlleviaServerException from the bean is packed into the result with r still null.
         * Any other exception is rethrown unchecked, which reaches the caller's catch and can
         * trigger the retry.
         */
        @Override
        public Object run() {
            DProcessOrder r = null;
            try {
                r = bean.getProcessOrderByKey(key, type, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }

    /**
     * Fetches one process order by key and type, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessOrder getProcessOrderByKey(long p1, short p2, DReadInfo p3) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_121 action = new PrivilegedAction_121(p1, p2, p3);
        EJBMethodResult result = null;
        DProcessOrder r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrderByKey");

            EventLog.logException(t, this, "getProcessOrderByKey");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (result != null) {

            r = (DProcessOrder) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

    /**
     * Wraps a getProcessBoms call for execution under the subject. It follows the same result and
     * exception rules as the other actions.
     */
    class PrivilegedAction_120 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_120(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DProcessBom[] r = null;
            try {
                r = bean.getProcessBoms(filter, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }

    /**
     * Fetches process BOMs matching the filter, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessBom[] getProcessBoms(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_120 action = new PrivilegedAction_120(p1, p2);
        EJBMethodResult result = null;
        DProcessBom[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessBoms");

            EventLog.logException(t, this, "getProcessBoms");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (result != null) {

            r = (DProcessBom[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

    /**
     * Wraps a getProcessBomByKey call for execution under the subject. Its fields are named p1 and
     * p2 after the interface parameters.
     */
    class PrivilegedAction_119 implements PrivilegedAction {
        long p1;
        DReadInfo p2;

        PrivilegedAction_119(long p1, DReadInfo p2) {
            this.p1 = p1;
            this.p2 = p2;
        }

        @Override
        public Object run() {
            DProcessBom r = null;
            try {
                r = bean.getProcessBomByKey(p1, p2);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }

    /**
     * Fetches one process BOM by key, with a single retry after a recoverable failure.
     */
    @Override
    public DProcessBom getProcessBomByKey(long p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_119 action = new PrivilegedAction_119(p1, p2);
        EJBMethodResult result = null;
        DProcessBom r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessBomByKey");

            EventLog.logException(t, this, "getProcessBomByKey");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (result != null) {

            r = (DProcessBom) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

    /**
     * Wraps a getPortsForOwner call for execution under the subject.
     */
    class PrivilegedAction_118 implements PrivilegedAction {
        long ownerKey;
        short ownerType;
        DReadInfo info;

        PrivilegedAction_118(long ownerKey, short ownerType, DReadInfo info) {
            this.ownerKey = ownerKey;
            this.ownerType = ownerType;
            this.info = info;
        }

        @Override
        public Object run() {
            DPort[] r = null;
            try {
                r = bean.getPortsForOwner(ownerKey, ownerType, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }

    /**
     * Fetches the ports of the owner identified by key and type, with a single retry after a
     * recoverable failure.
     */
    @Override
    public DPort[] getPortsForOwner(long p1, short p2, DReadInfo p3) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_118 action = new PrivilegedAction_118(p1, p2, p3);
        EJBMethodResult result = null;
        DPort[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getPortsForOwner");

            EventLog.logException(t, this, "getPortsForOwner");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (result != null) {

            r = (DPort[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

    /**
     * Wraps a getPortsByKeys call. The keys array is held by reference, so changes made by the
     * caller before a retry would be seen by that retry.
     */
    class PrivilegedAction_117 implements PrivilegedAction {
        long[] keys;

        PrivilegedAction_117(long[] keys) {
            this.keys = keys;
        }

        @Override
        public Object run() {
            DPort[] r = null;
            try {
                r = bean.getPortsByKeys(keys);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }

    /**
     * Fetches ports for the given keys, with a single retry after a recoverable failure.
     */
    @Override
    public DPort[] getPortsByKeys(long[] p1) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_117 action = new PrivilegedAction_117(p1);
        EJBMethodResult result = null;
        DPort[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getPortsByKeys");

            EventLog.logException(t, this, "getPortsByKeys");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (result != null) {

            r = (DPort[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

    /**
     * Wraps a getPorts call for execution under the subject.
     */
    class PrivilegedAction_116 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_116(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DPort[] r = null;
            try {
                r = bean.getPorts(filter, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(r, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(r);
        }
    }

    /**
     * Fetches ports matching the filter, with a single retry after a recoverable failure.
     */
    @Override
    public DPort[] getPorts(DFilter p1, DReadInfo p2) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_116 action = new PrivilegedAction_116(p1, p2);
        EJBMethodResult result = null;
        DPort[] r = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException
                && "0050".equals(((AlleviaServerException) t).getMessageId())) {
                String formattedMessage = ((AlleviaServerException) t).getFormattedMessage();
                if (formattedMessage != null
                    && (formattedMessage.contains("Password check failed for user") || formattedMessage
                        .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) t;
                }
            }

            if (t instanceof AlleviaServerException && (!"0022".equals(((AlleviaServerException) t).getMessageId()))
                && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getPorts");

            EventLog.logException(t, this, "getPorts");

            try {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }

            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        if (result != null) {

            r = (DPort[]) result.getResult();

            if (result.getServerException() != null) {
                throw result.getServerException();

            }

        }

        return r;
    }

}
