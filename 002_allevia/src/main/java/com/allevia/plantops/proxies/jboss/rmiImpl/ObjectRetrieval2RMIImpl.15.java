package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DProcessOrder;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client proxy for the ObjectRetrieval2 service. Every call runs as the stored subject through the
 * proxy factory callback. Each call is retried once, after a fresh lookup of the bean, when the
 * failure looks recoverable. All public methods share one pattern: a login check, running a
 * privileged action, classifying the error, a single retry, and then unwrapping the
 * EJBMethodResult.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {
    /**
     * This is reassigned on every retry. It is not guarded by any lock, so concurrent callers may
     * see either the old or the new reference.
     */
    private ObjectRetrieval2 bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Every public method throws a RuntimeException while this is false, before any remote call is
     * attempted.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * This action wraps getReportDataDefinitions. It turns a AlleviaServerException into a
     * result value so that the exception crosses the privileged-action boundary intact. The other
     * exceptions are rethrown unchecked.
     */
    class PrivilegedAction_130 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_130(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            DReportDataDefinition[] result = null;
            try {
                result = bean.getReportDataDefinitions(filter, info);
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
     * This action wraps getReportDataDefinitionByKey. It handles exceptions the same way as the
     * action above.
     */
    class PrivilegedAction_129 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_129(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DReportDataDefinition result = null;
            try {
                result = bean.getReportDataDefinitionByKey(key, info);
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
     * This action wraps getReportDataDefinition by report name and definition name. It handles
     * exceptions the same way as the other actions.
     */
    class PrivilegedAction_128 implements PrivilegedAction {
        String reportName;
        String definitionName;
        DReadInfo info;

        PrivilegedAction_128(String reportName, String definitionName, DReadInfo info) {
            this.reportName = reportName;
            this.definitionName = definitionName;
            this.info = info;
        }

        public Object run() {
            DReportDataDefinition result = null;
            try {
                result = bean.getReportDataDefinition(reportName, definitionName, info);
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
     * This action wraps getReportByKey. It handles exceptions the same way as the other actions.
     */
    class PrivilegedAction_127 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_127(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DReport result = null;
            try {
                result = bean.getReportByKey(key, info);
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
     * This action wraps getProducedSublotInfos. It handles exceptions the same way as the other
     * actions.
     */
    class PrivilegedAction_126 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_126(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            DProducedSublotInfo[] result = null;
            try {
                result = bean.getProducedSublotInfos(filter, info);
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
     * This action wraps getProcessOrders. The status is passed through unchanged as a short.
     */
    class PrivilegedAction_125 implements PrivilegedAction {
        DFilter filter;
        short status;
        DReadInfo info;

        PrivilegedAction_125(DFilter filter, short status, DReadInfo info) {
            this.filter = filter;
            this.status = status;
            this.info = info;
        }

        public Object run() {
            DProcessOrder[] result = null;
            try {
                result = bean.getProcessOrders(filter, status, info);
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
     * This fetches process orders that match the filter and status. The method throws a server
     * exception from the server, or after the retry. It may return null as described at the return
     * statement.
     */
    public DProcessOrder[] getProcessOrders(DFilter filter, short status, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_125 action = new PrivilegedAction_125(filter, status, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            // The first attempt. Any Throwable is caught so that it can be classified below.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // A server exception with message id "0050" is rethrown at once, with no retry, when
            // its formatted text reports a failed password check. Retrying with the same subject
            // would fail the same way again. Any other "0050" exception falls through to the retry
            // path below.
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            // Server exceptions are rethrown unchanged unless their message id is "0022" or
            // "0050". Only those two ids, and any non-server Throwable, lead to the single
            // re-lookup and retry. A "0050" that reached this point has already passed the
            // password-text check above.
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            // Both the error and the full exception are logged before the retry, so the first
            // failure stays visible even when the retry succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method getProcessOrders");
            EventLog.logException(e, this, "getProcessOrders");
            try {
                // The bean reference is replaced before the retry because the retry's action reads
                // the outer bean field when it runs. The action was created before the failure,
                // and it will still pick up this new reference. The field is overwritten for every
                // later call on this proxy, not just this one.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // If the re-lookup itself fails, the caller gets a RuntimeException wrapping the
                // NamingException. The original failure is only in the event log.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // There is exactly one retry. It reuses the same action object, so it sends the
                // same filter, status and read info. Only a RemoteException from the retry is
                // swallowed here. In that case result stays null and the method returns null
                // instead of throwing.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            // The action packs a server exception into the result instead of throwing it. Those
            // exceptions are rethrown here, after unwrapping, so callers see them the same way as
            // on a direct call. The payload in such a result is the null it was initialised with.
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException, or when the server
        // legitimately returned null. Callers cannot tell these two cases apart.
        return (DProcessOrder[]) result1;
    }

    /**
     * This fetches produced sublot infos for the filter. Retry, error classification and null
     * return behave as in getProcessOrders.
     */
    public DProducedSublotInfo[] getProducedSublotInfos(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_126 action = new PrivilegedAction_126(filter, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getProducedSublotInfos");
            EventLog.logException(e, this, "getProducedSublotInfos");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DProducedSublotInfo[]) result1;
    }

    /**
     * This fetches one report by key. Retry, error classification and null return behave as in
     * getProcessOrders.
     */
    public DReport getReportByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_127 action = new PrivilegedAction_127(key, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportByKey");
            EventLog.logException(e, this, "getReportByKey");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DReport) result1;
    }

    /**
     * This fetches a report data definition by report name and definition name. Retry, error
     * classification and null return behave as in getProcessOrders.
     */
    public DReportDataDefinition getReportDataDefinition(String reportName, String definitionName, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_128 action = new PrivilegedAction_128(reportName, definitionName, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinition");
            EventLog.logException(e, this, "getReportDataDefinition");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DReportDataDefinition) result1;
    }

    /**
     * This fetches a report data definition by key. Retry, error classification and null return
     * behave as in getProcessOrders.
     */
    public DReportDataDefinition getReportDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_129 action = new PrivilegedAction_129(key, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinitionByKey");
            EventLog.logException(e, this, "getReportDataDefinitionByKey");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DReportDataDefinition) result1;
    }

    /**
     * This fetches report data definitions that match the filter. Retry, error classification and
     * null return behave as in getProcessOrders.
     */
    public DReportDataDefinition[] getReportDataDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_130 action = new PrivilegedAction_130(filter, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDataDefinitions");
            EventLog.logException(e, this, "getReportDataDefinitions");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DReportDataDefinition[]) result1;
    }

    /**
     * This fetches a report design by report name and design name. Retry, error classification and
     * null return behave as in getProcessOrders.
     */
    public DReportDesign getReportDesign(String reportName, String designName, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_131 action = new PrivilegedAction_131(reportName, designName, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesign");
            EventLog.logException(e, this, "getReportDesign");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DReportDesign) result1;
    }

    /**
     * This fetches a report design by key. Retry, error classification and null return behave as
     * in getProcessOrders.
     */
    public DReportDesign getReportDesignByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_132 action = new PrivilegedAction_132(key, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesignByKey");
            EventLog.logException(e, this, "getReportDesignByKey");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DReportDesign) result1;
    }

    /**
     * This fetches report designs that match the filter. Retry, error classification and null
     * return behave as in getProcessOrders.
     */
    public DReportDesign[] getReportDesigns(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction_133 action = new PrivilegedAction_133(filter, info);
        Object result1 = null;
        EJBMethodResult result = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException && "0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId())) {
                String formattedMessage = ((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getFormattedMessage();
                if (formattedMessage != null && (formattedMessage.contains("Password check failed for user") || formattedMessage.contains("checkPassword failed for user"))) {
                    throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
                }
            }
            if ((e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) &&
                    !("0022".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    && !("0050".equals(((com.allevia.plantops.common.exceptions.AlleviaServerException) e).getMessageId()))
                    )
                throw (com.allevia.plantops.common.exceptions.AlleviaServerException) e;
            EventLog.writeError("Error executing EJB method.  Re-executing method getReportDesigns");
            EventLog.logException(e, this, "getReportDesigns");
            try {
                // The bean is replaced before the retry so that the reused action calls the fresh
                // reference.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }
        }
        // If there is a good result, then return it.  Otherwise throw exception
        // if AlleviaServerException
        if (result != null) {
            result1 = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // This returns null when the retry failed with a RemoteException.
        return (DReportDesign[]) result1;
    }


}
