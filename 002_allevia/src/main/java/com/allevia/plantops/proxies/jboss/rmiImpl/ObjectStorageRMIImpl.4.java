package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSequence;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for ObjectStorage. Each method checks the login flag, then runs the matching
 * bean call as the stored subject through the callback. Transport failures and 0022 or 0050 server
 * errors get one re-lookup and retry; other server errors, and 0050 password-check failures, go
 * straight to the caller.
 */
public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {
    /**
     * Replaced on every retry, so calls made later on this proxy use the most recently looked-up
     * reference.
     */
    private ObjectStorage bean;                      /* the ejb remote interface */
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;

    /**
     * Every public method throws an unchecked exception while this is false, before any remote
     * work starts.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Carries the removeRoute arguments into the privileged call run under the logged-in subject.
     * Each remove wrapper below has its own numbered action class of the same shape.
     */
    class PrivilegedAction_26 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_26(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object obj = null;
            try {
                // The bean is read through the outer instance when the action runs, not captured
                // when it is built, so the same action object replays against whatever bean a
                // re-lookup has stored since.
                ObjectStorageRMIImpl.this.bean.removeRoute(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // A server exception is returned inside the result instead of thrown, so it
                // reaches the caller through the check after the call and never enters the retry
                // path.
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                // Any other failure is rethrown unchecked with its cause kept, so the caller's
                // catch block sees it and may look up the bean again and retry once.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    @Override
    public void removeRoute(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        // Checked before building the action, so a proxy that is not logged in never touches the
        // bean or the naming context.
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_26 action = new PrivilegedAction_26(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            // The callback runs the action as the stored subject. What it throws, including a
            // AlleviaServerException, decides whether the call is retried below.
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // A 0050 error whose detail text reports a failed password check is rethrown at
                // once. Repeating the call with the same credentials would fail the same way.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        // Both wordings are tested as plain substrings of the formatted message. A
                        // null message skips the check and falls through to the 0022/0050 rule
                        // below.
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            // Reached for any Throwable that is not a server exception, and for server errors 0022
            // and 0050 that are not password-check failures.
            EventLog.writeError("Error executing EJB method.  Re-executing method removeRoute");
            EventLog.logException(e,this,"removeRoute");
            try {
                // The stale bean is replaced before the second attempt. The action reads the bean
                // field when it runs, so this assignment is what sends the retry to the fresh
                // reference.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                // A failed lookup ends the call here without a second attempt. The bean field
                // keeps its old value.
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // The same action, with the same arguments, runs a second time, so the remote
                // removal can be attempted twice for one call. There is exactly one retry and no
                // loop.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Server errors caught inside the action surface here, after any retry, as a checked
            // AlleviaServerException.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    class PrivilegedAction_27 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_27(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object obj = null;
            try {
                // Server errors are wrapped in the result, as in removeRoute's action, so they
                // skip the retry path.
                ObjectStorageRMIImpl.this.bean.removeRouteOperation(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    @Override
    public void removeRouteOperation(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_27 action = new PrivilegedAction_27(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are never retried. See removeRoute.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method removeRouteOperation");
            EventLog.logException(e,this,"removeRouteOperation");
            try {
                // Re-lookup before the single retry. The action reads the new bean when it runs
                // again.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    class PrivilegedAction_28 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_28(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object obj = null;
            try {
                // Server errors are wrapped in the result and rethrown by the caller after the
                // call returns.
                ObjectStorageRMIImpl.this.bean.removeStation(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    @Override
    public void removeStation(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_28 action = new PrivilegedAction_28(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are never retried. See removeRoute.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method removeStation");
            EventLog.logException(e,this,"removeStation");
            try {
                // Re-lookup before the single retry. The action reads the new bean when it runs
                // again.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    class PrivilegedAction_29 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_29(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object obj = null;
            try {
                // Server errors are wrapped in the result and rethrown by the caller after the
                // call returns.
                ObjectStorageRMIImpl.this.bean.removeTestDefinition(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    @Override
    public void removeTestDefinition(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_29 action = new PrivilegedAction_29(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are never retried. See removeRoute.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method removeTestDefinition");
            EventLog.logException(e,this,"removeTestDefinition");
            try {
                // Re-lookup before the single retry. The action reads the new bean when it runs
                // again.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    class PrivilegedAction_30 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_30(long id, DTimestamp timestamp, String name, DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            Object obj = null;
            try {
                // Server errors are wrapped in the result and rethrown by the caller after the
                // call returns.
                ObjectStorageRMIImpl.this.bean.removeUserSequence(id, timestamp, name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(obj, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(obj);
        }
    }
    @Override
    public void removeUserSequence(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_30 action = new PrivilegedAction_30(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are never retried. See removeRoute.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method removeUserSequence");
            EventLog.logException(e,this,"removeUserSequence");
            try {
                // Re-lookup before the single retry. The action reads the new bean when it runs
                // again.
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    @Override
    public void removeWorkCenter(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_31 action = new PrivilegedAction_31(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are never retried.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkCenter");
            EventLog.logException(e,this,"removeWorkCenter");
            try {
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    @Override
    public void removeWorkFlow(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_32 action = new PrivilegedAction_32(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are never retried.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkFlow");
            EventLog.logException(e,this,"removeWorkFlow");
            try {
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    @Override
    public void removeWorkInstruction(long id, DTimestamp timestamp, String name, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_33 action = new PrivilegedAction_33(id, timestamp, name, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are never retried.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method removeWorkInstruction");
            EventLog.logException(e,this,"removeWorkInstruction");
            try {
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

    @Override
    public void resetUserSequence(DUserSequence sequence, String user, String password, DTrxInfo info) throws AlleviaServerException {
        if (!loggedIn) throw new RuntimeException("Not logged in");
        PrivilegedAction_34 action = new PrivilegedAction_34(sequence, user, password, info);
        EJBMethodResult retVal = null;
        Object currentResult = null;
        try {
            retVal = (EJBMethodResult)callback.run(subject, action);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException) {
                // Password-check failures under 0050 are rethrown at once, so a wrong password
                // passed here is not sent to the server a second time.
                if ("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String detailMessage = ((AlleviaServerException)e).getFormattedMessage();
                    if (detailMessage != null) {
                        if (detailMessage.contains("Password check failed for user")) {
                            throw (AlleviaServerException)e;
                        } else if (detailMessage.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException)e;
                        }
                    }
                }
            }
            // server errors other than 0022 and 0050 are not retried
            if (e instanceof AlleviaServerException
                    && !"0022".equals(((AlleviaServerException)e).getMessageId())
                    && !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException)e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method resetUserSequence");
            EventLog.logException(e,this,"resetUserSequence");
            try {
                bean = (ObjectStorage)initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.",e1);
            }
            try {
                // A retry resends the same sequence, user and password values.
                retVal = (EJBMethodResult)callback.run(subject, action);

            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if (retVal != null) {
            currentResult = retVal.getResult();
            // Server errors reported inside the result are rethrown here.
            if (retVal.getServerException() != null) throw retVal.getServerException();
        }
    }

}
