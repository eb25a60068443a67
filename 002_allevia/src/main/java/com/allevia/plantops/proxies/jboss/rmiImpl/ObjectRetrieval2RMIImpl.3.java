package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DApplicationLogItem;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;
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

/**
 * Client-side proxy for the ObjectRetrieval2 service; each call runs the bean method under the
 * stored subject through the callback and wraps the outcome in an EJBMethodResult.
 */
public class ObjectRetrieval2RMIImpl
        implements IServiceRMIImpl, ObjectRetrieval2 {
    /**
     * Starts as null and is replaced after a failed call by a fresh lookup of ejbLookupString.
     */
    private ObjectRetrieval2 bean = null;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Every service method checks this first and throws a RuntimeException while it is false.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Runs getAreas on the current bean; the bean field is read when run executes, not when the
     * action is built.
     */
    class PrivilegedAction_22 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_22(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DArea[] results = null;

            try {
                results = bean.getAreas(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }

    /**
     * Runs getAreaByName on the current bean, with the same result and exception handling as the
     * other actions.
     */
    class PrivilegedAction_21 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_21(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }

        @Override
        public Object run() {
            DArea results = null;

            try {
                results = bean.getAreaByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }

    /**
     * Runs getAreaByKey on the current bean, with the same result and exception handling as the
     * other actions.
     */
    class PrivilegedAction_20 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_20(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }

        @Override
        public Object run() {
            DArea results = null;

            try {
                results = bean.getAreaByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }

    /**
     * Runs getApplications on the current bean, with the same result and exception handling as the
     * other actions.
     */
    class PrivilegedAction_19 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_19(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DApplication[] results = null;

            try {
                results = bean.getApplications(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }

    /**
     * Runs getApplicationProperties on the current bean, with the same result and exception
     * handling as the other actions.
     */
    class PrivilegedAction_18 implements PrivilegedAction {
        String[] names;
        DReadInfo info;

        PrivilegedAction_18(String[] names, DReadInfo info) {
            this.names = names;
            this.info = info;
        }

        @Override
        public Object run() {
            DGlobalPropertyConfig[] results = null;

            try {
                results = bean.getApplicationProperties(names, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }

    /**
     * Runs getApplicationLogItems on the current bean, with the same result and exception handling
     * as the other actions.
     */
    class PrivilegedAction_17 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_17(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }

        @Override
        public Object run() {
            DApplicationLogItem[] results = null;

            try {
                results = bean.getApplicationLogItems(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(results);
        }
    }

    /**
     * Fetches application log items through the privileged callback and retries once with a
     * freshly looked-up bean after a failure that qualifies.
     */
    @Override
    public DApplicationLogItem[] getApplicationLogItems(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        // The guard runs before any remote work, so a proxy that is not logged in never touches
        // the bean.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_17 action_ = new PrivilegedAction_17(filter, info);
        EJBMethodResult result = null;
        DApplicationLogItem[] returnValue = null;

        try {
            // Any Throwable from the first call is examined here; only server exceptions tagged
            // 0022 or 0050 (except a failed password check) and failures that are not server
            // exceptions at all lead to a fresh lookup and one retry.
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // A 0050 error about a failed password check is rethrown at once, because repeating
            // the call with the same subject would meet the same check again.
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            // The order of these two tests matters: the password check above must run first, since
            // this test lets every 0050 through to the retry path.
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            // The first failure is logged before the retry, so it stays on record even when the
            // second attempt succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationLogItems");
            EventLog.logException(e, this, "getApplicationLogItems");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                // If the lookup fails, the retry is dropped and the naming error becomes the cause
                // of a RuntimeException.
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                // The same action object is run again; it reads the bean field from the enclosing
                // instance when it runs, so it picks up the bean looked up just above.
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        // A null result means neither attempt returned one, and the method then returns null
        // without throwing.
        if (result != null) {
            returnValue = (DApplicationLogItem[]) result.getResult();
            // The value is read before the server exception is checked, but it is only returned
            // when no server exception was carried back.
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems: run once, check the error code, look up the bean again
     * and retry once.
     */
    @Override
    public DGlobalPropertyConfig[] getApplicationProperties(String[] names, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_18 action_ = new PrivilegedAction_18(names, info);
        EJBMethodResult result = null;
        DGlobalPropertyConfig[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            // Password failures under code 0050 are not retried; see getApplicationLogItems.
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            // Server exceptions with any code other than 0022 or 0050 go straight to the caller.
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getApplicationProperties");
            EventLog.logException(e, this, "getApplicationProperties");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        // A server exception returned inside the result is thrown here; without it the caller
        // would get a null array and no error.
        if (result != null) {
            returnValue = (DGlobalPropertyConfig[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems, returning applications that match the filter.
     */
    @Override
    public DApplication[] getApplications(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_19 action_ = new PrivilegedAction_19(filter, info);
        EJBMethodResult result = null;
        DApplication[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getApplications");
            EventLog.logException(e, this, "getApplications");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        // The cast expects the action to have put an array of DApplication into the result.
        if (result != null) {
            returnValue = (DApplication[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems, looking up one area by its key.
     */
    @Override
    public DArea getAreaByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_20 action_ = new PrivilegedAction_20(key, info);
        EJBMethodResult result = null;
        DArea returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getAreaByKey");
            EventLog.logException(e, this, "getAreaByKey");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        // The cast expects the action to have put a single DArea into the result.
        if (result != null) {
            returnValue = (DArea) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems, looking up one area by its name.
     */
    @Override
    public DArea getAreaByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_21 action_ = new PrivilegedAction_21(name, info);
        EJBMethodResult result = null;
        DArea returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getAreaByName");
            EventLog.logException(e, this, "getAreaByName");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DArea) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems, returning areas that match the filter.
     */
    @Override
    public DArea[] getAreas(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_22 action_ = new PrivilegedAction_22(filter, info);
        EJBMethodResult result = null;
        DArea[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getAreas");
            EventLog.logException(e, this, "getAreas");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DArea[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems, reading one batch by its key through
     * PrivilegedAction_23.
     */
    @Override
    public DBatch getBatchByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // The action holds its arguments, so the retry sends the same key and read info.
        PrivilegedAction_23 action_ = new PrivilegedAction_23(key, info);
        EJBMethodResult result = null;
        DBatch returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getBatchByKey");
            EventLog.logException(e, this, "getBatchByKey");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DBatch) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems, reading one batch by its name through
     * PrivilegedAction_24.
     */
    @Override
    public DBatch getBatchByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_24 action_ = new PrivilegedAction_24(name, info);
        EJBMethodResult result = null;
        DBatch returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getBatchByName");
            EventLog.logException(e, this, "getBatchByName");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        if (result != null) {
            returnValue = (DBatch) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }

    /**
     * Same flow as getApplicationLogItems, returning batches that match the filter through
     * PrivilegedAction_25.
     */
    @Override
    public DBatch[] getBatches(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_25 action_ = new PrivilegedAction_25(filter, info);
        EJBMethodResult result = null;
        DBatch[] returnValue = null;

        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
            if (e instanceof AlleviaServerException &&
                    "0050".equals(((AlleviaServerException) e).getMessageId())
                    ) {
                String message = ((AlleviaServerException) e).getFormattedMessage();
                if (message != null &&
                        (message.contains("Password check failed for user") ||
                                message.contains("checkPassword failed for user"))) {
                    // if a password check fails, just throw the exception
                    throw (AlleviaServerException) e;
                }
            }
            if ((e instanceof AlleviaServerException) &&
                    !"0022".equals(((AlleviaServerException) e).getMessageId()) &&
                    !"0050".equals(((AlleviaServerException) e).getMessageId())) {
                // server exceptions other than 0022 and 0050 are passed on without a retry

                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getBatches");
            EventLog.logException(e, this, "getBatches");

            try {
                // re-lookup the bean
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } catch (NamingException nex) {
                throw new RuntimeException("Failed re-lookup.",nex);
            }

            // retry the method once
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }

        // The cast expects the action to have put an array of DBatch into the result; a server
        // exception it carried is thrown instead of returning it.
        if (result != null) {
            returnValue = (DBatch[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return returnValue;
    }
}
