package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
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

/**
 * Client-side proxy for ObjectStorage2. Each save method runs its bean call through
 * ProxyFactoryCallback as a PrivilegedAction under the stored Subject. Server errors are carried
 * back in an EJBMethodResult. On certain failures, the method looks the bean up again under
 * ejbLookupString and tries once more.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2 {
    /**
     * This field is replaced when a retry does a fresh lookup, so it always holds the most
     * recently looked-up bean.
     */
    private ObjectStorage2 bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Each save method checks this flag before doing any work and throws a RuntimeException while
     * it is false.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * PrivilegedAction.run cannot throw a checked exception. So a AlleviaServerException from
     * the bean is returned inside EJBMethodResult, and the calling method rethrows it after the
     * privileged call returns. Any other exception is wrapped in a RuntimeException, which reaches
     * the catch block of the caller as a non-AlleviaServerException and therefore triggers the
     * retry path.
     */
    class PrivilegedAction_85 implements PrivilegedAction {

        DUserGroup group;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_85(DUserGroup group, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.group = group;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            Long result = null;
            try {
                // The bean returns a primitive long. It is boxed here so it can travel as the
                // Object result of EJBMethodResult, and saveUserGroup unboxes it again.
                result = new Long(bean.saveUserGroup(group, timestamp, userId, info));
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                // "result" is still null here, because the assignment above did not complete. The
                // caller sees the server exception, not the result.
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    /**
     * Same wrapping as the other actions. The bean already returns an object here, so no boxing is
     * needed.
     */
    class PrivilegedAction_84 implements PrivilegedAction {

        DUoMConversion conversion;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_84(DUoMConversion conversion, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.conversion = conversion;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            DUoMConversion result = null;
            try {
                result = bean.saveUoMConversion(conversion, timestamp, userId, info);
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    /**
     * Same wrapping as the other actions. The DKeySet from the bean is passed through as is.
     */
    class PrivilegedAction_83 implements PrivilegedAction {

        DTemplateRecipe recipe;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_83(DTemplateRecipe recipe, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.recipe = recipe;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            DKeySet result = null;
            try {
                result = bean.saveTemplateRecipe(recipe, timestamp, userId, info);
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    /**
     * Same wrapping as PrivilegedAction_85, but for task groups. The long from the bean is boxed
     * to a Long.
     */
    class PrivilegedAction_82 implements PrivilegedAction {

        DTaskGroup group;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_82(DTaskGroup group, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.group = group;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            Long result = null;
            try {
                // The bean returns a primitive long. It is boxed here so it can travel as the
                // Object result of EJBMethodResult, and saveTaskGroup unboxes it again.
                result = new Long(bean.saveTaskGroup(group, timestamp, userId, info));
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    /**
     * Same wrapping as the other actions, here for saveTask. The resulting DKeySet is passed
     * through unchanged.
     */
    class PrivilegedAction_81 implements PrivilegedAction {

        DTask task;
        DTimestamp timestamp;
        String userId;
        DTrxInfo info;

        PrivilegedAction_81(DTask task, DTimestamp timestamp, String userId, DTrxInfo info) {
            this.task = task;
            this.timestamp = timestamp;
            this.userId = userId;
            this.info = info;
        }

        @Override
        public Object run() {
            DKeySet result = null;
            try {
                result = bean.saveTask(task, timestamp, userId, info);
            } catch (final AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveTask(com.allevia.plantops.common.dataobjects.DTask task, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        // Every public call needs loggedIn to be true first. Without it, no action is built and
        // the bean is never reached.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_81 action = new PrivilegedAction_81(task, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            // Runs the action through the callback under the stored subject, so the bean call
            // carries that identity. Anything the callback throws lands in the single Throwable
            // catch below.
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            // This check must stay ahead of the retry test below, because that test also matches
            // message id "0050" and would otherwise re-run the call. A "0050" failure whose
            // formatted text reports a failed password check is thrown straight to the caller,
            // with no re-lookup and no second attempt.
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            // Any failure that is not a AlleviaServerException, and any AlleviaServerException
            // with message id "0022" or "0050", leads to one fresh lookup of the bean and a single
            // re-run of the same action. Every other AlleviaServerException is rethrown
            // unchanged.
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveTask");
                EventLog.logException(dse, this, "saveTask");

                try {
                    // The new bean replaces the shared field, so this call and every later call on
                    // this proxy use it. The reused action reads the outer "bean" field when it
                    // runs, not when it was built, so the re-run goes to the bean just looked up.
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    // Only a RemoteException from this second attempt is caught, and it is merely
                    // printed. In that case ejbResult keeps its earlier value, so the method goes
                    // on with no server exception to throw. Any other exception from the retry
                    // reaches the caller.
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            // A server exception carried inside the result is thrown here, on the calling thread,
            // outside the privileged call. It takes precedence over any result value.
            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }

    /**
     * Follows the same flow as saveTask: the login check, a single retry on the qualifying
     * failures, and rethrowing any carried server exception. The only difference is that the
     * result is unboxed to a long.
     */
    @Override
    public long saveTaskGroup(com.allevia.plantops.common.dataobjects.DTaskGroup group, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_82 action = new PrivilegedAction_82(group, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveTaskGroup");
                EventLog.logException(dse, this, "saveTaskGroup");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // Unboxes the Long built by PrivilegedAction_82. The cast only holds while that action
        // stays the sole producer of this result.
        return ((Long) result).longValue();
    }

    /**
     * Follows the same flow as saveTask, with PrivilegedAction_83 as the action.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveTemplateRecipe(com.allevia.plantops.common.dataobjects.DTemplateRecipe recipe, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_83 action = new PrivilegedAction_83(recipe, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveTemplateRecipe");
                EventLog.logException(dse, this, "saveTemplateRecipe");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }

    /**
     * Follows the same flow as saveTask. The converted result here is a DUoMConversion.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DUoMConversion saveUoMConversion(com.allevia.plantops.common.dataobjects.DUoMConversion conversion, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_84 action = new PrivilegedAction_84(conversion, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveUoMConversion");
                EventLog.logException(dse, this, "saveUoMConversion");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DUoMConversion) result;
    }

    /**
     * Follows the same flow as saveTaskGroup. The Long result is unboxed to a long.
     */
    @Override
    public long saveUserGroup(com.allevia.plantops.common.dataobjects.DUserGroup group, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_85 action = new PrivilegedAction_85(group, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveUserGroup");
                EventLog.logException(dse, this, "saveUserGroup");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // Unboxes the Long built by PrivilegedAction_85. The cast only holds while that action
        // stays the sole producer of this result.
        return ((Long) result).longValue();
    }

    /**
     * Follows the same flow as saveTask, with PrivilegedAction_86 as the action.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveVPVersionConfiguration(com.allevia.plantops.common.dataobjects.DVPVersionConfiguration configuration, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_86 action = new PrivilegedAction_86(configuration, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveVPVersionConfiguration");
                EventLog.logException(dse, this, "saveVPVersionConfiguration");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }

    /**
     * Follows the same flow as saveTask, but here the whole array is sent in one action. If the
     * retry path is taken, that single action is re-run as a whole, not element by element.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet[] saveVPVersionConfigurationArray(com.allevia.plantops.common.dataobjects.DVPVersionConfiguration[] configurations, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_87 action = new PrivilegedAction_87(configurations, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveVPVersionConfigurationArray");
                EventLog.logException(dse, this, "saveVPVersionConfigurationArray");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        // The result is cast to an array, so the action must return DKeySet[] and not a single key
        // set.
        return (com.allevia.plantops.common.dataobjects.DKeySet[]) result;
    }

    /**
     * Follows the same flow as saveTask, with PrivilegedAction_88 as the action.
     */
    @Override
    public com.allevia.plantops.common.dataobjects.DKeySet saveWorkCenterClass(com.allevia.plantops.common.dataobjects.DWorkCenterClass dwcc, com.allevia.plantops.common.dataobjects.DTimestamp timestamp, java.lang.String userId, com.allevia.plantops.common.dataobjects.DTrxInfo info) throws com.allevia.plantops.common.exceptions.AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        final PrivilegedAction_88 action = new PrivilegedAction_88(dwcc, timestamp, userId, info);
        EJBMethodResult ejbResult = null;
        Object result = null;
        try {
            ejbResult = (EJBMethodResult) callback.run(subject, action);
        } catch (final Throwable dse) {
            if ((dse instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException) dse).getMessageId())) {
                final String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) dse;
                }
            }
            if (!(dse instanceof AlleviaServerException) || ("0022".equals(((AlleviaServerException) dse).getMessageId())) || ("0050".equals(((AlleviaServerException) dse).getMessageId()))) {
                EventLog.writeError("Error executing EJB method.  Re-executing method saveWorkCenterClass");
                EventLog.logException(dse, this, "saveWorkCenterClass");

                try {
                    bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
                } catch (final NamingException ne) {
                    throw new RuntimeException("Failed re-lookup.", ne);
                }

                try {
                    ejbResult = (EJBMethodResult) callback.run(subject, action);
                } catch (final RemoteException re) {
                    re.printStackTrace();
                }

            } else {
                throw (AlleviaServerException) dse;
            }
        }
        if (ejbResult != null) {
            result = ejbResult.getResult();

            if (ejbResult.getServerException() != null) {
                throw ejbResult.getServerException();
            }
        }
        return (com.allevia.plantops.common.dataobjects.DKeySet) result;
    }

}
