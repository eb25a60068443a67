package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceRoute;
import com.allevia.plantops.common.dataobjects.DRoute;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.AccessControl;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the AccessControl service. Each undo-checkout method wraps the bean call
 * in a privileged action, runs it under the stored subject through the callback, and re-looks up
 * the bean by ejbLookupString and retries once on selected failures.
 */
public class AccessControlRMIImpl implements IServiceRMIImpl, AccessControl {
    private ProxyFactoryCallback callback;
    private Subject subject;
    /**
     * Starts false, so every proxied call throws "Not logged in" until this flag is set.
     */
    private boolean loggedIn = false;
    /**
     * Replaced in place by the retry path in each method, and read by all the inner actions when
     * they run.
     */
    private AccessControl bean;
    private InitialContext initialContext;
    private String ejbLookupString;

    /**
     * Calls undoCheckoutRoute on the current bean. A AlleviaServerException is returned inside
     * the EJBMethodResult instead of being thrown, so the caller can tell server errors apart from
     * other failures. Any other exception is rethrown wrapped in a RuntimeException.
     */
    class PrivilegedAction_93 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_93(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DRoute result = null;

            try {
                result = bean.undoCheckoutRoute(checkoutId, timestamp, trxInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // result is still null here because the bean call did not return, so the wrapper
                // carries only the exception.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapping keeps the original as the cause. The caller sees it as a
                // non-AlleviaServerException, which falls into the retry branch.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    /**
     * Same pattern as the other actions, for undoCheckoutResourceRoute.
     */
    class PrivilegedAction_92 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_92(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DResourceRoute result = null;

            try {
                result = bean.undoCheckoutResourceRoute(checkoutId, timestamp, trxInfo);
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
     * Same pattern as the other actions, for undoCheckoutResourceCondition.
     */
    class PrivilegedAction_91 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_91(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DResourceCondition result = null;

            try {
                result = bean.undoCheckoutResourceCondition(checkoutId, timestamp, trxInfo);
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
     * Same pattern as the other actions, for undoCheckoutReportDesign.
     */
    class PrivilegedAction_90 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_90(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DReportDesign result = null;

            try {
                result = bean.undoCheckoutReportDesign(checkoutId, timestamp, trxInfo);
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
     * Same pattern as the other actions, for undoCheckoutReportDataDefinition.
     */
    class PrivilegedAction_89 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_89(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DReportDataDefinition result = null;

            try {
                result = bean.undoCheckoutReportDataDefinition(checkoutId, timestamp, trxInfo);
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
     * Undoes a report data definition checkout through the remote bean, using the shared login
     * check, retry and error unwrapping flow.
     */
    @Override
    public DReportDataDefinition undoCheckoutReportDataDefinition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        // The remote call is made only while loggedIn is true. Otherwise a RuntimeException is
        // thrown and no lookup or call is attempted.
        if (loggedIn) {
            PrivilegedAction_89 action = new PrivilegedAction_89(checkoutId, timestamp,
                    trxInfo);
            DReportDataDefinition result = null;
            EJBMethodResult methodResult = null;

            try {
                // The callback runs the action under the stored subject, so the bean call carries
                // that subject's identity.
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                // A "0050" error whose text reports a failed password check is rethrown at once,
                // so a wrong password is never retried against a freshly looked-up bean.
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                // Any throwable that is not a AlleviaServerException, and any server exception
                // with message id "0022" or "0050", leads to one re-lookup of the bean and a
                // single second attempt. Every other AlleviaServerException is rethrown to the
                // caller unchanged.
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutReportDataDefinition");
                    EventLog.logException(e, this, "undoCheckoutReportDataDefinition");

                    //re-get ejb and try again.
                    try {
                        // The inner action classes read the bean field each time they run, so
                        // replacing it here makes the second run of the same action use the new
                        // reference.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // The same action object is reused, so the retry sends exactly the same
                        // checkoutId, timestamp and trxInfo as the first attempt.
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            // methodResult stays null when the retried call fails with a RemoteException, and the
            // method then returns null. A server exception that was carried inside the result is
            // thrown only after the result has been cast.
            if (methodResult != null) {
                result = (DReportDataDefinition) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Undoes a report design checkout, with the same login check, single retry and error
     * unwrapping as the other undo methods.
     */
    @Override
    public DReportDesign undoCheckoutReportDesign(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_90 action = new PrivilegedAction_90(checkoutId, timestamp, trxInfo);
            DReportDesign result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                // A password-check failure under "0050" bypasses the retry branch and is rethrown
                // as is.
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutReportDesign");
                    EventLog.logException(e, this, "undoCheckoutReportDesign");

                    //re-get ejb and try again.
                    try {
                        // The bean is looked up again before the second attempt. A naming failure
                        // ends the call with a RuntimeException.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DReportDesign) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Undoes a resource condition checkout through the same guarded, retry-once flow.
     */
    @Override
    public DResourceCondition undoCheckoutResourceCondition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_91 action = new PrivilegedAction_91(checkoutId, timestamp, trxInfo);
            DResourceCondition result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                // The password-check text is matched only for message id "0050". Other ids go on
                // to the retry test below.
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutResourceCondition");
                    EventLog.logException(e, this, "undoCheckoutResourceCondition");

                    //re-get ejb and try again.
                    try {
                        // The bean is looked up again before the single retry. A naming failure
                        // ends the call with a RuntimeException.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DResourceCondition) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Undoes a resource route checkout through the same guarded, retry-once flow.
     */
    @Override
    public DResourceRoute undoCheckoutResourceRoute(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_92 action = new PrivilegedAction_92(checkoutId, timestamp, trxInfo);
            DResourceRoute result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutResourceRoute");
                    EventLog.logException(e, this, "undoCheckoutResourceRoute");

                    //re-get ejb and try again.
                    try {
                        // The new bean reference stays in place for later calls on this proxy as
                        // well.
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DResourceRoute) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Undoes a route checkout through the same guarded, retry-once flow.
     */
    @Override
    public DRoute undoCheckoutRoute(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_93 action = new PrivilegedAction_93(checkoutId, timestamp, trxInfo);
            DRoute result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutRoute");
                    EventLog.logException(e, this, "undoCheckoutRoute");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        // Only a RemoteException from this second attempt is caught and printed.
                        // Any other throwable propagates.
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DRoute) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Undoes a route operation checkout through the same guarded, retry-once flow.
     */
    @Override
    public DRouteOperation undoCheckoutRouteOperation(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            // PrivilegedAction_94 is used the same way as the other actions, built from the three
            // call arguments.
            PrivilegedAction_94 action = new PrivilegedAction_94(checkoutId, timestamp, trxInfo);
            DRouteOperation result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutRouteOperation");
                    EventLog.logException(e, this, "undoCheckoutRouteOperation");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DRouteOperation) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Undoes a template recipe checkout through the same guarded, retry-once flow.
     */
    @Override
    public DTemplateRecipe undoCheckoutTemplateRecipe(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_95 action = new PrivilegedAction_95(checkoutId, timestamp, trxInfo);
            DTemplateRecipe result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutTemplateRecipe");
                    EventLog.logException(e, this, "undoCheckoutTemplateRecipe");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DTemplateRecipe) methodResult.getResult();
                // A server error is thrown even when a result object came back, so a caller never
                // gets a partial result together with a failure.
                if (methodResult.getServerException() != null) {
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Undoes a test definition checkout through the same guarded, retry-once flow.
     */
    @Override
    public DTestDefinition undoCheckoutTestDefinition(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo)
            throws AlleviaServerException {
        if (loggedIn) {
            PrivilegedAction_96 action = new PrivilegedAction_96(checkoutId, timestamp, trxInfo);
            DTestDefinition result = null;
            EJBMethodResult methodResult = null;

            try {
                methodResult = (EJBMethodResult) callback.run(subject, action);
            } catch (Throwable e) {
                if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    String msg = ((AlleviaServerException) e).getFormattedMessage();
                    if ((msg != null) && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) e;
                    }
                }
                if ((!(e instanceof AlleviaServerException)) || "0022".equals(((AlleviaServerException) e).getMessageId())
                        || "0050".equals(((AlleviaServerException) e).getMessageId())) {
                    EventLog.writeError("Error executing EJB method.  Re-executing method undoCheckoutTestDefinition");
                    EventLog.logException(e, this, "undoCheckoutTestDefinition");

                    //re-get ejb and try again.
                    try {
                        bean = (AccessControl) initialContext.lookup(ejbLookupString);
                    } catch (NamingException e1) {
                        throw new RuntimeException("Failed re-lookup.", e1);
                    }
                    try {
                        methodResult = (EJBMethodResult) callback.run(subject, action);
                    } catch (java.rmi.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
                else {
                    throw (AlleviaServerException) e;
                }
            }
            if (methodResult != null) {
                result = (DTestDefinition) methodResult.getResult();
                if (methodResult.getServerException() != null) {
                    // The server exception captured by the action is rethrown here in the calling
                    // thread, with its original type and message id.
                    throw methodResult.getServerException();
                }
            }
            return result;
        }
        else {
            throw new RuntimeException("Not logged in");
        }
    }

    /**
     * Action for undoCheckoutTestDefinition. Its fields hold the arguments, so the same instance
     * can be run again on retry.
     */
    class PrivilegedAction_96 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_96(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DTestDefinition result = null;

            try {
                result = bean.undoCheckoutTestDefinition(checkoutId, timestamp, trxInfo);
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
     * Action for undoCheckoutTemplateRecipe. Its fields hold the arguments, so the same instance
     * can be run again on retry.
     */
    class PrivilegedAction_95 implements PrivilegedAction {
        long checkoutId;
        DTimestamp timestamp;
        DTrxInfo trxInfo;

        PrivilegedAction_95(long checkoutId, DTimestamp timestamp, DTrxInfo trxInfo) {
            this.checkoutId = checkoutId;
            this.timestamp = timestamp;
            this.trxInfo = trxInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.security.PrivilegedAction#run()
         */
        @Override
        public Object run() {
            DTemplateRecipe result = null;

            try {
                result = bean.undoCheckoutTemplateRecipe(checkoutId, timestamp, trxInfo);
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

}
