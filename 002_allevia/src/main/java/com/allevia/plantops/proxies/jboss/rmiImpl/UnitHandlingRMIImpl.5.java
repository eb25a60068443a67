package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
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

/*
 * Client proxy for the UnitHandling EJB. Each unit operation (hold, pause,
 * release, save and similar) runs as a privileged action for the logged-in
 * subject; when the call fails with anything but a plain server error, the
 * bean is looked up again and the call is retried once.
 */
public class UnitHandlingRMIImpl implements IServiceRMIImpl, UnitHandling {

    /**
     * This field is replaced in place by the retry path. Concurrent calls on one proxy instance
     * can therefore see either the old or the new reference.
     */
    private UnitHandling bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * This action runs bean.save with the arguments captured at construction. The fields are read
     * when run is called, and run reads the bean field at that moment. A retry after a fresh
     * lookup therefore reaches the new bean without building a new action.
     */
    class PrivilegedAction_53 implements PrivilegedAction {

        DUnit param1;

        DTimestamp param2;

        String param3;

        short param4;

        DTrxInfo param5;


        PrivilegedAction_53(DUnit unit, DTimestamp timestamp, String reason, short _short, DTrxInfo info){
            param1 = unit;
            param2 = timestamp;
            param3 = reason;
            param4 = _short;
            param5 = info;
        }

        /**
         * A AlleviaServerException is caught here and returned inside the result, together with
         * any partial return value, which is always null at that point. It is not thrown. This
         * keeps business errors out of the caller's retry logic, which only sees exceptions that
         * escape the action.
         */
        public Object run() {

            DUnit returnValue = null;
            try {
                returnValue = bean.save(param1, param2, param3, param4, param5);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(returnValue, ex);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(returnValue);
        }

    }

    /**
     * This action runs bean.restart with the captured unit id, timestamp, reason, short value and
     * transaction info. Like the save action, it reads the bean field only when run is called.
     */
    class PrivilegedAction_51 implements PrivilegedAction {

        long param1;

        DTimestamp param2;

        String param3;

        short param4;

        DTrxInfo param5;


        PrivilegedAction_51(long _long, DTimestamp timestamp, String reason, short _short, DTrxInfo info){
            param1 = _long;
            param2 = timestamp;
            param3 = reason;
            param4 = _short;
            param5 = info;
        }

        /**
         * Same contract as the save action. Server exceptions come back inside the result, and
         * everything else is rethrown unchecked so that the caller retries.
         */
        public Object run() {

            DUnit returnValue = null;
            try {
                returnValue = bean.restart(param1, param2, param3, param4, param5);
            } catch (AlleviaServerException ex) {
                ex.printStackTrace();
                return new EJBMethodResult(returnValue, ex);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(returnValue);
        }

    }

    /**
     * Puts the unit on hold through the remote bean, with the shared retry rules: one lookup and
     * retry for non-server failures or message ids 0022 and 0050, and none on a failed password
     * check.
     */
    public DUnit hold(long unitId, String operator, DTimestamp timestamp, String reason, short shift, DTrxInfo info) throws AlleviaServerException {
        // Every operation requires login first. Without it the method fails with an unchecked
        // exception before any remote call is made.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_43 privilegedAction_43;
        privilegedAction_43 = new PrivilegedAction_43(unitId, operator, timestamp, reason, shift, info);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            // The action runs under the stored subject through the factory callback. The cast
            // assumes the action returns an EJBMethodResult, which the action classes shown here
            // always do on a normal return.
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_43));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // A message id of 0050 normally leads to a retry, but when its text reports a
                // failed password check it is rethrown at once. Retrying with the same subject
                // would only repeat the same failed check. This test must stay ahead of the id
                // filter below, which would otherwise let the exception fall through to the retry.
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                // Only server exceptions with message id 0022 or 0050 are retried. Every other
                // AlleviaServerException goes straight back to the caller. Any Throwable that is
                // not a server exception (remote, runtime or error) always reaches the retry path.
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method hold");
            EventLog.logException(e, this, "hold");
            try {
                // The bean reference is replaced before the second attempt. The retry then runs
                // against a fresh lookup instead of the reference that just failed. The same
                // action object is reused, so the retry sends exactly the arguments of the first
                // call. If the lookup fails, the NamingException is wrapped in a RuntimeException
                // and no retry is made.
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                // There is only one retry. A RemoteException here is printed and swallowed, which
                // leaves ejbResults null, so the method returns null with no exception. Any other
                // Throwable from this second call propagates unchanged to the caller.
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_43));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        // Server errors raised inside the action come back packed in the result rather than
        // thrown. They are rethrown here, after both attempts, so they never trigger a retry. A
        // null result, as after a swallowed retry failure, skips this block and the method returns
        // null.
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        // The cast is unchecked. A null result, from a null bean return or a swallowed retry
        // failure, passes through as null.
        return ((DUnit) returnObject);
    }

    /**
     * Holds several units at a queue in one call. The array result is passed through as returned,
     * and it is null when the retry path swallows a remote failure.
     */
    public DUnit[] holdAtQueue(long[] params0, String param1, String param2, String param3, DTimestamp param4, String param5, short param6, DTrxInfo param7) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_44 privilegedAction_44;
        privilegedAction_44 = new PrivilegedAction_44(params0, param1, param2, param3, param4, param5, param6, param7);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_44));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method holdAtQueue");
            EventLog.logException(e, this, "holdAtQueue");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_44));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit[]) returnObject);
    }

    /**
     * Same as holdAtQueue, but the queue target is given by a long route key instead of a string.
     */
    public DUnit[] holdAtQueueWithRouteKey(long[] params0, long param1, String param2, String param3, DTimestamp param4, String param5, short param6, DTrxInfo param7) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_45 privilegedAction_45;
        privilegedAction_45 = new PrivilegedAction_45(params0, param1, param2, param3, param4, param5, param6, param7);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_45));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method holdAtQueueWithRouteKey");
            EventLog.logException(e, this, "holdAtQueueWithRouteKey");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_45));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit[]) returnObject);
    }

    /**
     * Pauses one unit. The error handling and single retry are the same as for hold.
     */
    public DUnit pause(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_46 privilegedAction_46;
        privilegedAction_46 = new PrivilegedAction_46(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_46));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method pause");
            EventLog.logException(e, this, "pause");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_46));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

    /**
     * Quarantines one unit. The error handling and single retry are the same as for hold.
     */
    public DUnit quarantine(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_47 privilegedAction_47;
        privilegedAction_47 = new PrivilegedAction_47(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_47));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method quarantine");
            EventLog.logException(e, this, "quarantine");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_47));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

    /**
     * Receives a unit described by string fields and a flag. If the first attempt already reached
     * the server before failing, the retry submits the same arguments a second time.
     */
    public DUnit receiveUnit(String param0, String param1, String param2, boolean param3, String param4, String param5, DTimestamp param6, String param7, short param8, DTrxInfo param9) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_48 privilegedAction_48;
        privilegedAction_48 = new PrivilegedAction_48(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_48));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method receiveUnit");
            EventLog.logException(e, this, "receiveUnit");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_48));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

    /**
     * Same as receiveUnit, but a long route key replaces one string argument.
     */
    public DUnit receiveUnitWithRouteKey(String param0, String param1, String param2, boolean param3, long param4, String param5, DTimestamp param6, String param7, short param8, DTrxInfo param9) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_49 privilegedAction_49;
        privilegedAction_49 = new PrivilegedAction_49(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_49));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method receiveUnitWithRouteKey");
            EventLog.logException(e, this, "receiveUnitWithRouteKey");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_49));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

    /**
     * Releases one unit. The error handling and single retry are the same as for hold.
     */
    public DUnit release(long param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_50 privilegedAction_50;
        privilegedAction_50 = new PrivilegedAction_50(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_50));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method release");
            EventLog.logException(e, this, "release");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_50));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

    /**
     * Restarts one unit by id. This operation has no operator argument.
     */
    public DUnit restart(long param0, DTimestamp param1, String param2, short param3, DTrxInfo param4) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_51 privilegedAction_51;
        privilegedAction_51 = new PrivilegedAction_51(param0, param1, param2, param3, param4);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_51));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method restart");
            EventLog.logException(e, this, "restart");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_51));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

    /**
     * Revives a unit from a full DUnit object rather than an id. The same object is sent again on
     * retry.
     */
    public DUnit revive(DUnit param0, String param1, DTimestamp param2, String param3, short param4, DTrxInfo param5) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_52 privilegedAction_52;
        privilegedAction_52 = new PrivilegedAction_52(param0, param1, param2, param3, param4, param5);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_52));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method revive");
            EventLog.logException(e, this, "revive");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_52));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

    /**
     * Saves a full DUnit object. On retry, the same object instance is passed a second time.
     */
    public DUnit save(DUnit param0, DTimestamp param1, String param2, short param3, DTrxInfo param4) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_53 privilegedAction_53;
        privilegedAction_53 = new PrivilegedAction_53(param0, param1, param2, param3, param4);
        EJBMethodResult ejbResults;
        Object returnObject = null;
        ejbResults = null;
        try {
            ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_53));
        } catch (Throwable e) {
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if (("0050".equals(((AlleviaServerException) e).getMessageId()))) {
                    String s = ((AlleviaServerException) e).getFormattedMessage();
                    if ((s != null) && ((s.contains("Password check failed for user")) || (s.contains("checkPassword failed for user")))) {
                        throw ((AlleviaServerException) e);
                    }
                }
            }
            if (e instanceof com.allevia.plantops.common.exceptions.AlleviaServerException) {
                if ((!("0022".equals(((AlleviaServerException) e).getMessageId()))) && (!("0050".equals(((AlleviaServerException) e).getMessageId())))) {
                    throw ((AlleviaServerException) e);
                }
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method save");
            EventLog.logException(e, this, "save");
            try {
                bean = (UnitHandling)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            } 
            try {
                ejbResults = ((EJBMethodResult) callback.run(subject, privilegedAction_53));
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        if (ejbResults != null) {
            returnObject = ejbResults.getResult();
            if (ejbResults.getServerException()!= null) {
                throw ejbResults.getServerException();
            }
        }
        return ((DUnit) returnObject);
    }

}
