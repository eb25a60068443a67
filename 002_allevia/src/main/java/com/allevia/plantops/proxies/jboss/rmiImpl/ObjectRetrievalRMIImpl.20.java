package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DWorkOrder;
import com.allevia.plantops.common.dataobjects.DWorkOrderItem;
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
 * Client-side proxy for ObjectRetrieval. Each call runs as the stored Subject through the
 * callback, and a failed call is retried once after the bean is looked up again. Every public
 * method follows the same pattern, so a change to the retry rules has to be made in all of them.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl,
        ObjectRetrieval {
    private ObjectRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    public DWorkOrderItem[] getWorkOrderItems(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        // Calls before login fail with an unchecked exception and never reach the callback.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The action holds the arguments so that the same object can be run again on retry.
        PrivilegedAction_173 action = new PrivilegedAction_173(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // The callback runs the action as the stored Subject. The action returns an
            // EJBMethodResult, which is why the cast is needed.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                // A "0050" message id alone does not mean a wrong password. Only the two formatted
                // texts below count as one and are rethrown without a retry. Any other "0050"
                // falls through and is retried.
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Server exceptions other than "0022" and "0050" go straight back to the caller. A
            // "0022", a "0050" that is not a password failure, or any throwable that is not a
            // AlleviaServerException leads to the re-lookup and one retry.
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrderItems");
            EventLog.logException(e, this, "getWorkOrderItems");
            try {
                // This replaces the bean field on the outer instance. The action reads that field
                // only when run() executes, so the retry below uses the freshly looked-up bean
                // even though it reuses the same action object.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The retry reuses the arguments captured when the action was built. Only a
                // RemoteException from this second run is caught. Any other throwable here
                // propagates to the caller, so there is never a third attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        // The result stays null only when the retry ended in a caught RemoteException. A server
        // exception carried inside the result is rethrown here, after either the first run or the
        // retry, rather than in the catch block above.
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action stored the server's array as an Object, so it is cast back here.
        return (DWorkOrderItem[]) o;

    }

    public DWorkOrder[] getWorkOrders(DFilter filter, short sort, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The sort value is carried into the action unchanged.
        PrivilegedAction_174 action = new PrivilegedAction_174(filter, sort, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkOrders");
            EventLog.logException(e, this, "getWorkOrders");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action stored the server's array as an Object, so it is cast back here.
        return (DWorkOrder[]) o;

    }

    public boolean hasATRowData(String partNumber, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_175 action = new PrivilegedAction_175(partNumber, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method hasATRowData");
            EventLog.logException(e, this, "hasATRowData");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }

    public boolean hasDCSInstanceData(String partNumber, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_176 action = new PrivilegedAction_176(partNumber,
                info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method hasDCSInstanceData");
            EventLog.logException(e, this, "hasDCSInstanceData");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }

    public boolean[] hasUDAData(short[] indeces, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The index array is handed to the action as given. The server answers with one flag per
        // entry.
        PrivilegedAction_177 action = new PrivilegedAction_177(indeces, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method hasUDAData");
            EventLog.logException(e, this, "hasUDAData");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action stored the server's boolean[] as an Object, so it is cast back here.
        return (boolean[]) o;

    }

    public boolean isContainerBoxHistoryPresent(long id, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_178 action = new PrivilegedAction_178(id,
                info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method isContainerBoxHistoryPresent");
            EventLog.logException(e, this, "isContainerBoxHistoryPresent");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }

    public boolean isPartCurrent(String p, String r, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The part and revision are passed in that order, matching the action's constructor.
        PrivilegedAction_179 action = new PrivilegedAction_179(p, r, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method isPartCurrent");
            EventLog.logException(e, this, "isPartCurrent");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }

    public boolean isPartEffective(String p, String r, DReadInfo info)
            throws AlleviaServerException {
        // Same login guard as every other call on this proxy.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        // The part and revision are passed in that order, matching the action's constructor.
        PrivilegedAction_180 action = new PrivilegedAction_180(p, r, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // trap the server side "wrong password" case and rethrow it
            // instead of re-trying
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String errorMessage = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (errorMessage != null
                        && (errorMessage
                                .contains("Password check failed for user") || errorMessage
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException) e)
                            .getMessageId())
                    && !"0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // re-look up the bean and re-try the operation once
            EventLog.writeError("Error executing EJB method.  Re-executing method isPartEffective");
            EventLog.logException(e, this, "isPartEffective");
            try {
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }

        }
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // The action boxed the server's boolean as a Boolean, and it is unboxed on return.
        return (Boolean) o;

    }

    /**
     * Runs getWorkOrderItems on the current bean with the captured filter and read info.
     */
    class PrivilegedAction_173 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_173(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        /**
         * Server exceptions are not thrown from here. They are packed into the EJBMethodResult
         * with a null result, so the caller rethrows them after the call. Any other exception is
         * wrapped in a RuntimeException. If the callback passes that through, it reaches the
         * caller's catch as a non-server throwable and so leads to the re-lookup and retry.
         */
        public Object run() {
            EJBMethodResult ret = null;
            DWorkOrderItem[] result = null;
            try {
                result = bean.getWorkOrderItems(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs getWorkOrders on the current bean with the captured filter, sort and read info.
     */
    class PrivilegedAction_174 implements PrivilegedAction {
        DFilter filter;
        short sort;
        DReadInfo info;

        PrivilegedAction_174(DFilter filter, short sort, DReadInfo info) {
            this.filter = filter;
            this.sort = sort;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            DWorkOrder[] result = null;
            try {
                result = bean.getWorkOrders(filter, sort, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs getWorkOrderCount on the current bean. The count is boxed as a Long so it fits the
     * Object slot of EJBMethodResult.
     */
    class PrivilegedAction_172 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_172(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Long result = null;
            try {
                // The primitive count is boxed here. If the server call throws, the result stays
                // null.
                result = new Long(bean.getWorkOrderCount(filter, info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs getWorkOrderByName on the current bean with the captured name, sort and read info.
     */
    class PrivilegedAction_171 implements PrivilegedAction {
        String name;
        short sort;
        DReadInfo info;

        PrivilegedAction_171(String name, short sort, DReadInfo info) {
            this.name = name;
            this.sort = sort;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            DWorkOrder result = null;
            try {
                result = bean.getWorkOrderByName(name, sort, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs hasUDAData on the current bean. The index array is stored by reference, so changes the
     * caller makes before a retry are seen by that retry.
     */
    class PrivilegedAction_177 implements PrivilegedAction {
        short[] indeces;
        DReadInfo info;

        PrivilegedAction_177(short[] indeces, DReadInfo info) {
            this.indeces = indeces;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            boolean[] result = null;
            try {
                result = bean.hasUDAData(indeces, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs hasDCSInstanceData on the current bean. The answer is boxed so it fits the Object slot
     * of EJBMethodResult.
     */
    class PrivilegedAction_176 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_176(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.hasDCSInstanceData(name, info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs isContainerBoxHistoryPresent on the current bean for the captured id.
     */
    class PrivilegedAction_178 implements PrivilegedAction {
        long id;
        DReadInfo info;

        PrivilegedAction_178(long id, DReadInfo info) {
            this.id = id;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.isContainerBoxHistoryPresent(id,
                        info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs hasATRowData on the current bean. The answer is boxed so it fits the Object slot of
     * EJBMethodResult.
     */
    class PrivilegedAction_175 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_175(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.hasATRowData(name, info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs isPartCurrent on the current bean with the captured part name and revision.
     */
    class PrivilegedAction_179 implements PrivilegedAction {
        String partName;
        String revision;
        DReadInfo info;

        PrivilegedAction_179(String partName, String revision, DReadInfo info) {
            this.partName = partName;
            this.revision = revision;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.isPartCurrent(partName, revision,
                        info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

    /**
     * Runs isPartEffective on the current bean with the captured part name and revision.
     */
    class PrivilegedAction_180 implements PrivilegedAction {
        String partName;
        String revision;
        DReadInfo info;

        PrivilegedAction_180(String partName, String revision, DReadInfo info) {
            this.partName = partName;
            this.revision = revision;
            this.info = info;
        }

        public Object run() {
            EJBMethodResult ret = null;
            Boolean result = null;
            try {
                result = new Boolean(bean.isPartEffective(partName, revision,
                        info));
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            ret = new EJBMethodResult(result);
            return ret;
        }

    }

}
