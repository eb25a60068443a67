package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.UnitHandling;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the UnitHandling service. Each public method runs the matching bean call
 * through callback.run with the stored subject, so the call executes under that identity. Every
 * method shares one pattern: check the login flag, run once, re-look up the bean and run once more
 * on selected failures, then unwrap the EJBMethodResult.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling {

    /**
     * Replaced on every retry by a fresh JNDI lookup of ejbLookupString. The inner
     * PrivilegedAction classes read this field each time they run.
     */
    private UnitHandling bean;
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
     * Change a unit's route.
     *
     * @param id        the unit's id
     * @param routeId   the ID of the new route
     * @param reverse   passed through to the server
     * @param timestamp if not null, used in place of system time
     * @param comment   audit entry comment
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeRouteWithRouteKey(long id, long routeId, boolean reverse, DTimestamp timestamp,
                                         String comment, short status, DTrxInfo info) throws AlleviaServerException {
        // The check comes first so that no action is built and no lookup is attempted without a
        // login.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The arguments are captured once. The retry below runs this same instance, so both
        // attempts send identical values.
        PrivilegedAction_22 action_ = new PrivilegedAction_22(id, routeId, reverse, timestamp, comment, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // Any Throwable is caught here so that server errors and transport failures can be
            // sorted into rethrow or retry.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // A server error with id 0050 whose message says the password check failed goes
            // straight back to the caller. Retrying with the same subject would only fail the same
            // way. Any other 0050 falls through to the retry branch below.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Only one retry is made. It happens when the failure is not a
            // AlleviaServerException at all (for example a transport or naming failure wrapped
            // by the callback), or when it is one with id 0022 or 0050. Every other server error
            // is rethrown unchanged.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                // The first failure is logged before the retry, so it stays recorded even when the
                // second attempt succeeds.
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeRouteWithRouteKey");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeRouteWithRouteKey");
                try {
                    // The inner action reads the outer field bean when its run() executes, not
                    // when it is built. Replacing bean here is what makes the second callback.run
                    // below use the fresh reference while reusing the same action_ and its
                    // arguments.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                // This second attempt catches only RemoteException. If it is caught, result stays
                // as it was before the retry, which is null. Any other Throwable from this call
                // propagates to the caller.
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        // A null result yields a null return value instead of an exception. A server exception is
        // carried inside the result by the action, so it is rethrown here, after the call
        // completes, rather than caught above.
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // The cast matches the return type of the bean method that the action invokes.
        return (DUnit) (DUnit) o;

    }


    /**
     * Change a unit's serial number.
     *
     * @param id           the unit's id
     * @param serialNumber the new serial number
     * @param timestamp    if not null, used in place of system time
     * @param reason       audit entry comment
     * @param status       passed through to the server
     * @param info         transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeSerialNumber(long id, String serialNumber, DTimestamp timestamp, String reason,
                                    short status, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The arguments are captured once and are reused unchanged if the call is retried.
        PrivilegedAction_23 action_ = new PrivilegedAction_23(id, serialNumber, timestamp, reason, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // A password failure (id 0050 with the password-check text) is rethrown at once and
            // never retried.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // A single retry is made for non-server failures and for server ids 0022 and 0050. All
            // other server errors are rethrown.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeSerialNumber");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeSerialNumber");
                try {
                    // The bean is re-looked up so that the retried action calls the new reference.
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    // Only RemoteException is caught on the retry, and result then stays null.
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DUnit) (DUnit) o;

    }


    /**
     * Calls changeToRIP on the current outer bean. A AlleviaServerException is wrapped into the
     * returned EJBMethodResult rather than thrown, and ret is still null at that point. Any other
     * Exception is rethrown as a RuntimeException with the original as its cause.
     */
    class PrivilegedAction_24 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        String user;
        short status;
        DTrxInfo info;

        PrivilegedAction_24(long __id, DTimestamp __timestamp, String __user, short __status, DTrxInfo __info) {
            this.id = __id;  this.timestamp = __timestamp;  this.user = __user;  this.status = __status;  this.info = __info;

        }

        public Object run() {
            DUnit ret = null;
            try {
                // The bean is read from the outer field at run time, so a bean re-looked up before
                // a retry is the one used.
                ret = bean.changeToRIP(id, timestamp, user, status, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                // The server error travels inside the result, and the caller's unwrapping step
                // rethrows it.
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                // Wrapping keeps the cause, so the caller's catch of Throwable sees a non-server
                // failure and retries.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }


    /**
     * Change a unit's state to RIP.
     *
     * @param id        the unit's id
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeToRIP(long id, DTimestamp timestamp, String user,
                             short status, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_24 action_ = new PrivilegedAction_24(id, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // A server error raised inside the action comes back inside result instead of reaching
            // this catch.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // A password failure is rethrown immediately and never retried.
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // One retry is made on non-server failures or on server ids 0022 and 0050.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeToRIP");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeToRIP");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        // A null result returns null. A carried server exception is rethrown here.
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DUnit) (DUnit) o;

    }


    /**
     * Calls changeToWIP on the outer bean that is current at run time. Server errors are returned
     * inside the result, and other exceptions are wrapped in a RuntimeException.
     */
    class PrivilegedAction_25 implements PrivilegedAction {

        long id;
        DTimestamp timestamp;
        String user;
        short status;
        DTrxInfo info;

        PrivilegedAction_25(long __id, DTimestamp __timestamp, String __user, short __status, DTrxInfo __info) {
            this.id = __id;  this.timestamp = __timestamp;  this.user = __user;  this.status = __status;  this.info = __info;

        }

        public Object run() {
            DUnit ret = null;
            try {
                ret = bean.changeToWIP(id, timestamp, user, status, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                // ret is still null here, so the result holds only the server error.
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }


    /**
     * Change a unit's state to WIP.
     *
     * @param id        the unit's id
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit changeToWIP(long id, DTimestamp timestamp, String user, short status,
                             DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_25 action_ = new PrivilegedAction_25(id, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // The action is run under the stored subject. The same instance is reused for the one
            // retry.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            // Retry rule: a non-server failure, or a server error with id 0022 or 0050 that is not
            // a password failure.
            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method changeToWIP");
                com.allevia.core.eventlog.EventLog.logException(e, this, "changeToWIP");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DUnit) (DUnit) o;

    }


    /**
     * Calls checkECOFromBom on the current outer bean. Server errors are carried in the result,
     * and other exceptions become a RuntimeException.
     */
    class PrivilegedAction_26 implements PrivilegedAction {

        long id;
        String ecoNumber;
        String revision;
        DTrxInfo info;

        PrivilegedAction_26(long __id, String __ecoNumber, String __revision, DTrxInfo __info) {
            this.id = __id;  this.ecoNumber = __ecoNumber;  this.revision = __revision;  this.info = __info;

        }

        public Object run() {
            DECODelta[] ret = null;
            try {
                ret = bean.checkECOFromBom(id, ecoNumber, revision, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }


    /**
     * List the ECO changes for a bom with the route of a unit.
     *
     * @param id        the unit's id
     * @param ecoNumber the bom's ECO number
     * @param revision  the bom's revision
     * @param info      transaction context info
     * @return an array of deltas
     * @throws AlleviaServerException if the server reports an error
     */
    public DECODelta[] checkECOFromBom(long id, String ecoNumber, String revision,
                                       DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_26 action_ = new PrivilegedAction_26(id, ecoNumber, revision, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // The action is run under the stored subject. The same instance is reused for the one
            // retry.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromBom");
                com.allevia.core.eventlog.EventLog.logException(e, this, "checkECOFromBom");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // May return null when no result was produced.
        return (DECODelta[]) (DECODelta[]) o;

    }


    /**
     * Calls checkECOFromPart on the current outer bean. Server errors are carried in the result,
     * and other exceptions become a RuntimeException.
     */
    class PrivilegedAction_27 implements PrivilegedAction {

        long id;
        String ecoNumber;
        String revision;
        DTrxInfo info;

        PrivilegedAction_27(long __id, String __ecoNumber, String __revision, DTrxInfo __info) {
            this.id = __id;  this.ecoNumber = __ecoNumber;  this.revision = __revision;  this.info = __info;

        }

        public Object run() {
            DECODelta[] ret = null;
            try {
                ret = bean.checkECOFromPart(id, ecoNumber, revision, info);
            } catch (com.allevia.plantops.common.exceptions.AlleviaServerException eeeee) {
                eeeee.printStackTrace();
                return new EJBMethodResult(ret, eeeee);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }


    /**
     * List the ECO changes for a part item with the route of a unit.
     *
     * @param id        the unit's id
     * @param ecoNumber the ECO number
     * @param revision  the revision
     * @param info      transaction context info
     * @return an array of deltas
     * @throws AlleviaServerException if the server reports an error
     */
    public DECODelta[] checkECOFromPart(long id, String ecoNumber, String revision,
                                        DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_27 action_ = new PrivilegedAction_27(id, ecoNumber, revision, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            // The action is run under the stored subject. The same instance is reused for the one
            // retry.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method checkECOFromPart");
                com.allevia.core.eventlog.EventLog.logException(e, this, "checkECOFromPart");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        // May return null when no result was produced.
        return (DECODelta[]) (DECODelta[]) o;

    }


    /**
     * Close the location of the unit.
     *
     * @param id        the unit's id
     * @param note      close note
     * @param force     passed through to the server
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit close(long id, String note, boolean force, DTimestamp timestamp, String user,
                       short status, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The same run, retry and unwrap pattern as the other methods, using action class 28.
        PrivilegedAction_28 action_ = new PrivilegedAction_28(id, note, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method close");
                com.allevia.core.eventlog.EventLog.logException(e, this, "close");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DUnit) (DUnit) o;

    }


    /**
     * Complete the unit at a route step.
     *
     * @param id        the unit's id
     * @param routeId   the unit's route
     * @param stepId    the step
     * @param force     passed through to the server
     * @param timestamp if not null, used in place of system time
     * @param user      passed through to the server
     * @param status    passed through to the server
     * @param info      transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit completeAtRouteStep(long id, String routeId, String stepId,
                                     boolean force, DTimestamp timestamp, String user, short status,
                                     DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The same run, retry and unwrap pattern as the other methods, using action class 29.
        PrivilegedAction_29 action_ = new PrivilegedAction_29(id, routeId, stepId, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method completeAtRouteStep");
                com.allevia.core.eventlog.EventLog.logException(e, this, "completeAtRouteStep");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DUnit) (DUnit) o;

    }


    /**
     * Complete the unit at a step at a resource.
     *
     * @param unitId     the unit's id
     * @param routeId    the unit's route's id
     * @param stepId     the unit's current step
     * @param resourceId the resource's key
     * @param operation  the operation for completing the step
     * @param comment    the comment for completing the step
     * @param force      passed through to the server
     * @param timestamp  if not null, used in place of system time
     * @param user       passed through to the server
     * @param status     passed through to the server
     * @param info       transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit completeAtStepAtResource(long unitId, long routeId, long stepId,
                                          long resourceId, short operation, String comment, boolean force,
                                          DTimestamp timestamp, String user, short status,
                                          DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The same run, retry and unwrap pattern as the other methods, using action class 30.
        PrivilegedAction_30 action_ = new PrivilegedAction_30(unitId, routeId, stepId, resourceId, operation, comment, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtResource");
                com.allevia.core.eventlog.EventLog.logException(e, this, "completeAtStepAtResource");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DUnit) (DUnit) o;

    }


    /**
     * Complete the unit at a step at a work center.
     *
     * @param id          the unit's id
     * @param routeId     the unit's route
     * @param stepId      the unit's current step
     * @param resourceIds the step's work center resources
     * @param operator    the operator that ran the completion step
     * @param comment     the comment for the complete command
     * @param force       passed through to the server
     * @param timestamp   if not null, used in place of system time
     * @param user        passed through to the server
     * @param status      passed through to the server
     * @param info        transaction context info
     * @return the updated unit
     * @throws AlleviaServerException if the server reports an error
     */
    public DUnit completeAtStepAtWorkCenter(long id, String routeId, String stepId, long[] resourceIds,
                                            String operator, String comment, boolean force, DTimestamp timestamp,
                                            String user, short status, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The resourceIds array is held by the action and sent on both attempts.
        PrivilegedAction_31 action_ = new PrivilegedAction_31(id, routeId, stepId, resourceIds, operator, comment, force, timestamp, user, status, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if ((e instanceof AlleviaServerException) &&
                    ("0050".equals(((AlleviaServerException) e).getMessageId()))) { // incorrect password
                String err = ((AlleviaServerException) e).getFormattedMessage();
                if ((err != null) &&
                        ((err.contains("Password check failed for user")) ||
                                (err.contains("checkPassword failed for user")))) {
                    throw (AlleviaServerException) e;
                }
            }

            if (!(e instanceof AlleviaServerException) ||
                    (e instanceof AlleviaServerException && ("0022".equals(((AlleviaServerException) e).getMessageId()) ||
                            ("0050".equals(((AlleviaServerException) e).getMessageId()))))) {
                com.allevia.core.eventlog.EventLog.writeError("Error executing EJB method.  Re-executing method completeAtStepAtWorkCenter");
                com.allevia.core.eventlog.EventLog.logException(e, this, "completeAtStepAtWorkCenter");
                try {
                    bean = (UnitHandling) initialContext.lookup(ejbLookupString);
                } catch (NamingException ee) {
                    // This is fatal -- there is no point in continuing.
                    throw new RuntimeException("Failed re-lookup.", ee);
                }
                try {
                    result = (EJBMethodResult) callback.run(subject, action_);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }
            } else {
                throw (AlleviaServerException) e;
            }
        }

        // A null result returns null. A carried server exception is rethrown.
        if (result != null) {
            o = result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return (DUnit) (DUnit) o;

    }

}
