package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DForm;
import com.allevia.plantops.common.dataobjects.DGeneric;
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

// Remote proxy for the object retrieval service. Each call runs as the logged-in
// subject and is retried once after a fresh lookup of the bean on failure.
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl,
        ObjectRetrieval {

    /**
     * Reassigned on each retry path by a new JNDI lookup. All actions read it at run time, so a
     * successful re-lookup affects later calls too.
     */
    private ObjectRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;

    /**
     * Gate for every public call. While false, each method throws before touching the bean.
     */
    private boolean loggedIn = false;

    private ProxyFactoryCallback callback;

    /**
     * Calls getForms on the current bean inside the caller's subject. A AlleviaServerException
     * is packed into the result rather than thrown, so it skips the caller's retry logic and is
     * rethrown after the privileged call. Any other exception is wrapped in a RuntimeException,
     * which the caller treats as retryable.
     */
    class PrivilegedAction_68 implements PrivilegedAction {

        DFilter filter;
        DReadInfo info;

        PrivilegedAction_68(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DForm[] result = null;
            try {
                result = bean.getForms(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // "result" is still null here, so the packed result carries only the exception.
                return new EJBMethodResult(result, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(result);
        }
    }

    /**
     * Same pattern as PrivilegedAction_68, for getFormByName. Server exceptions are returned
     * inside the result and other failures are rethrown unchecked.
     */
    class PrivilegedAction_67 implements PrivilegedAction {

        String name;
        int revision;
        DReadInfo info;

        PrivilegedAction_67(String name, int revision, DReadInfo info) {
            this.name = name;
            this.revision = revision;
            this.info = info;
        }

        @Override
        public Object run() {
            DForm result = null;
            try {
                result = bean.getFormByName(name, revision, info);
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
     * Same pattern as PrivilegedAction_68, for getFormByKey.
     */
    class PrivilegedAction_66 implements PrivilegedAction {

        long key;
        DReadInfo info;

        PrivilegedAction_66(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DForm result = null;
            try {
                result = bean.getFormByKey(key, info);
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
     * Same pattern as PrivilegedAction_68, for getFlowLots with the option flag.
     */
    class PrivilegedAction_65 implements PrivilegedAction {

        DFilter filter;
        short option;
        DReadInfo info;

        PrivilegedAction_65(DFilter filter, short option, DReadInfo info) {
            this.filter = filter;
            this.option = option;
            this.info = info;
        }

        @Override
        public Object run() {
            DFlowLot[] result = null;
            try {
                result = bean.getFlowLots(filter, option, info);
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
     * Same pattern as PrivilegedAction_68. The primitive count is boxed so that it can travel
     * inside EJBMethodResult.
     */
    class PrivilegedAction_64 implements PrivilegedAction {

        DFilter filter;
        DReadInfo info;

        PrivilegedAction_64(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            Long result = null;
            try {
                result = new Long(bean.getFlowLotCount(filter, info));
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
     * Same pattern as PrivilegedAction_68, for getFlowLotByName.
     */
    class PrivilegedAction_63 implements PrivilegedAction {

        String name;
        short option;
        DReadInfo info;

        PrivilegedAction_63(String name, short option, DReadInfo info) {
            this.name = name;
            this.option = option;
            this.info = info;
        }

        @Override
        public Object run() {
            DFlowLot result = null;
            try {
                result = bean.getFlowLotByName(name, option, info);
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
     * Every public method follows one sequence. It checks login, runs the action as the subject,
     * and on a retryable failure logs, looks the bean up again and runs once more. It then unpacks
     * the value, throwing any server exception carried in the result.
     */
    @Override
    public DFlowLot getFlowLotByName(String name, short option, DReadInfo info)
            throws AlleviaServerException {
        // Precondition: the proxy must be marked logged in before any remote call. Otherwise an
        // unchecked exception is thrown and no remote call is attempted.
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_63(name, option, info);
        EJBMethodResult result = null;
        DFlowLot returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only "0022" and "0050" server exceptions are retried. Other server exceptions
            // propagate unchanged.
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            // The first failure is logged before the retry so that it is not lost if the second
            // attempt succeeds.
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFlowLotByName");
            EventLog.logException(e, this, "getFlowLotByName");

            // try a re-lookup on the EJB
            try {
                // Looking up the bean again replaces a stub that may no longer be usable. A
                // NamingException here ends the call unchecked, with no second attempt.
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                // This is a single retry with the same action. Only RemoteException is swallowed,
                // leaving "result" null.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        // A null result means the retry failed remotely, and null is returned. Otherwise a server
        // exception packed by the action takes precedence over the value.
        if (result != null) {
            returnValue = (DFlowLot) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName. The count comes back boxed in the result
     * and is unboxed on return.
     */
    @Override
    public long getFlowLotCount(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_64(filter, info);
        EJBMethodResult result = null;
        Long returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFlowLotCount");
            EventLog.logException(e, this, "getFlowLotCount");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        // The value is a Long built by PrivilegedAction_64 and is unboxed on return.
        if (result != null) {
            returnValue = (Long) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName, returning the array produced by
     * PrivilegedAction_65.
     */
    @Override
    public DFlowLot[] getFlowLots(DFilter filter, short option, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_65(filter, option, info);
        EJBMethodResult result = null;
        DFlowLot[] returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFlowLots");
            EventLog.logException(e, this, "getFlowLots");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DFlowLot[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName, keyed lookup through PrivilegedAction_66.
     */
    @Override
    public DForm getFormByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_66(key, info);
        EJBMethodResult result = null;
        DForm returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFormByKey");
            EventLog.logException(e, this, "getFormByKey");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DForm) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName, name and revision lookup through
     * PrivilegedAction_67.
     */
    @Override
    public DForm getFormByName(String name, int revision, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_67(name, revision, info);
        EJBMethodResult result = null;
        DForm returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getFormByName");
            EventLog.logException(e, this, "getFormByName");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DForm) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName, filtered lookup through
     * PrivilegedAction_68.
     */
    @Override
    public DForm[] getForms(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_68(filter, info);
        EJBMethodResult result = null;
        DForm[] returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            // Only ids "0022" and "0050" go on to the retry. Any other server exception is passed
            // straight to the caller. A throwable that is not a AlleviaServerException always
            // falls through to the retry.
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getForms");
            EventLog.logException(e, this, "getForms");

            // try a re-lookup on the EJB
            try {
                // The new stub replaces the field. The inner action reads "bean" when it runs, not
                // when it is built, so the second call below uses this new reference.
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                // The same action object is run again, so the retry sends exactly the same
                // arguments. Only RemoteException is caught here. Any other failure on this second
                // attempt reaches the caller, and there is no third attempt.
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        // "result" stays null only when the retry above threw RemoteException. In that case null
        // is returned and no exception is raised.
        if (result != null) {
            // The result is read before the server exception is checked. A wrapped exception still
            // wins, because it is thrown before the value is returned.
            returnValue = (DForm[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName, using PrivilegedAction_69.
     */
    @Override
    public DGeneric getGenericByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_69(key, info);
        EJBMethodResult result = null;
        DGeneric returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getGenericByKey");
            EventLog.logException(e, this, "getGenericByKey");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DGeneric) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName, using PrivilegedAction_70.
     */
    @Override
    public DGeneric getGenericByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_70(name, info);
        EJBMethodResult result = null;
        DGeneric returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getGenericByName");
            EventLog.logException(e, this, "getGenericByName");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DGeneric) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same call and retry sequence as getFlowLotByName, using PrivilegedAction_71.
     */
    @Override
    public DGeneric[] getGenerics(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        PrivilegedAction action = new PrivilegedAction_71(filter, info);
        EJBMethodResult result = null;
        DGeneric[] returnValue = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable e) {
            // check if it is a login failure
            if (e instanceof AlleviaServerException
                    && "0050".equals(((AlleviaServerException) e)
                            .getMessageId())) {
                String msg = ((AlleviaServerException) e)
                        .getFormattedMessage();
                if (msg != null
                        && (msg.contains("Password check failed for user") || msg
                                .contains("checkPassword failed for user"))) {
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException)
                    && ((!"0022".equals(((AlleviaServerException) e)
                            .getMessageId())) && !"0050"
                            .equals(((AlleviaServerException) e)
                                    .getMessageId()))) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  "
                    + "Re-executing method " + "getGenerics");
            EventLog.logException(e, this, "getGenerics");

            // try a re-lookup on the EJB
            try {
                bean = (ObjectRetrieval) this.initialContext
                        .lookup(this.ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            // try the method again
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DGeneric[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

}
