package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;
import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnit;
import com.allevia.plantops.common.dataobjects.DUser;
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
 * Proxy for the ObjectRetrieval service. Every call runs on the cached bean as the stored Subject
 * through the callback. If the first attempt fails in a way treated as recoverable, the bean is
 * looked up again and the call is made once more.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

    private boolean loggedIn = false;
    private String ejbLookupString;
    private ObjectRetrieval bean;
    private Subject subject;
    private InitialContext initialContext;
    private ProxyFactoryCallback callback;

    /**
     * Wraps getUnitByKey so it can run under the Subject. Its fields hold the arguments so the
     * same instance can be run again on a retry.
     */
    class PrivilegedAction_151 implements PrivilegedAction {
        PrivilegedAction_151(long key, short scope, DReadInfo info) {
            this.key = key;
            this.scope = scope;
            this.info = info;
        }
        long key;
        short scope;
        DReadInfo info;
        /**
         * Runs the call on the bean in the outer field at run time. After a re-lookup replaces
         * that field, a second run of this same action reaches the new bean.
         */
        public Object run() {
            DUnit rv = null;
            try {
                rv = bean.getUnitByKey(this.key, this.scope, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getUDADefinitions.
     */
    class PrivilegedAction_150 implements PrivilegedAction {
        PrivilegedAction_150(short[] uda_scope, DReadInfo info) {
            this.uda_scope = uda_scope;
            this.info = info;
        }
        short[] uda_scope;
        DReadInfo info;
        public Object run() {
            DUDADefinition[] rv = null;
            try {
                rv = bean.getUDADefinitions(this.uda_scope, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTrackedObjectStepHistories.
     */
    class PrivilegedAction_149 implements PrivilegedAction {
        PrivilegedAction_149(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        DFilter filter;
        DReadInfo info;
        public Object run() {
            DTrackedObjectStepHistory[] rv = null;
            try {
                rv = bean.getTrackedObjectStepHistories(this.filter, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTrackedObjectQueueHistories.
     */
    class PrivilegedAction_148 implements PrivilegedAction {
        PrivilegedAction_148(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        DFilter filter;
        DReadInfo info;
        public Object run() {
            DTrackedObjectQueueHistory[] rv = null;
            try {
                rv = bean.getTrackedObjectQueueHistories(this.filter, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTotalHistory.
     */
    class PrivilegedAction_147 implements PrivilegedAction {
        PrivilegedAction_147(long trkobjKey, String trkobjID, DReadInfo info) {
            this.trkobjKey = trkobjKey;
            this.trkobjID = trkobjID;
            this.info = info;
        }
        long trkobjKey;
        String trkobjID;
        DReadInfo info;
        public Object run() {
            DTrackedObjectStepHistory[] rv = null;
            try {
                rv = bean.getTotalHistory(this.trkobjKey, this.trkobjID, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Same wrapper pattern, for getTestResultsByTestInstanceKey.
     */
    class PrivilegedAction_146 implements PrivilegedAction {
        PrivilegedAction_146(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }
        long key;
        DReadInfo info;
        public Object run() {
            DTestResult[] rv = null;
            try {
                rv = bean.getTestResultsByTestInstanceKey(this.key, this.info);
            } catch (AlleviaServerException se) {
                se.printStackTrace();
                return new EJBMethodResult(rv, se);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(rv);
        }
    }
    /**
     * Every public method below follows this shape: check login, run the action, retry once after
     * a re-lookup on a recoverable failure, then unpack the result.
     */
    public DTestResult[] getTestResultsByTestInstanceKey(long key, DReadInfo info) throws AlleviaServerException {
        // Calls are refused before login, because subject and bean are only meaningful after it.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_146 action = new PrivilegedAction_146(key, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            // First attempt, made with whatever bean is currently cached.
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            // This check must come before the general rule below. That rule would treat any 0050
            // as retryable, but a 0050 caused by a failed password check is rethrown here at once,
            // so the call is not repeated with the same credentials.
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            // Server exceptions with IDs other than 0022 and 0050 go straight to the caller. Only
            // those two IDs, and non-server throwables, reach the retry path.
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            // Both the message and the exception are logged before retrying, so the first failure
            // stays visible even if the retry succeeds.
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResultsByTestInstanceKey");
            EventLog.logException(e, this, "getTestResultsByTestInstanceKey");
            try {
                // Replaces the shared bean for every later call, not just this one. If the lookup
                // fails, the method ends with an unchecked exception and no retry is made.
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            // Second and last attempt. If it throws RemoteException, emr stays null and the method
            // returns null. Other throwables from this attempt propagate to the caller.
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // A null emr means the retry failed with RemoteException. In that case nothing is
        // unpacked.
        if(emr != null) {
            retVal = emr.getResult();
            // A server exception carried in the result wins over any result value and is thrown to
            // the caller.
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        // A null result is passed through as null; otherwise the value is cast to the declared
        // array type.
        return (retVal == null) ? null : (DTestResult[])retVal;
    }
    /**
     * Same call-and-retry pattern as getTestResultsByTestInstanceKey, for getTotalHistory.
     */
    public DTrackedObjectStepHistory[] getTotalHistory(long trkobjKey, String trkobjID, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_147 action = new PrivilegedAction_147(trkobjKey, trkobjID, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                // A 0050 from a failed password check is rethrown before the retry rule, so a bad
                // password is never repeated.
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTotalHistory");
            EventLog.logException(e, this, "getTotalHistory");
            try {
                // The re-lookup also replaces the bean used by every later call.
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DTrackedObjectStepHistory[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getTrackedObjectQueueHistories.
     */
    public DTrackedObjectQueueHistory[] getTrackedObjectQueueHistories(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_148 action = new PrivilegedAction_148(filter, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTrackedObjectQueueHistories");
            EventLog.logException(e, this, "getTrackedObjectQueueHistories");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DTrackedObjectQueueHistory[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getTrackedObjectStepHistories.
     */
    public DTrackedObjectStepHistory[] getTrackedObjectStepHistories(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_149 action = new PrivilegedAction_149(filter, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getTrackedObjectStepHistories");
            EventLog.logException(e, this, "getTrackedObjectStepHistories");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DTrackedObjectStepHistory[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getUDADefinitions.
     */
    public DUDADefinition[] getUDADefinitions(short[] uda_scope, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_150 action = new PrivilegedAction_150(uda_scope, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUDADefinitions");
            EventLog.logException(e, this, "getUDADefinitions");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DUDADefinition[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getUnitByKey.
     */
    public DUnit getUnitByKey(long key, short scope, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_151 action = new PrivilegedAction_151(key, scope, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnitByKey");
            EventLog.logException(e, this, "getUnitByKey");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DUnit)retVal;
    }
    /**
     * Same call-and-retry pattern, for getUnitCount. The result is carried as an Integer and
     * unboxed on return.
     */
    public int getUnitCount(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_152 action = new PrivilegedAction_152(filter, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnitCount");
            EventLog.logException(e, this, "getUnitCount");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        // A non-null result must be an Integer, for example 42 unboxes to 42.
        return (retVal == null) ? null : ((Integer) retVal).intValue();
    }
    /**
     * Same call-and-retry pattern, for getUnits.
     */
    public DUnit[] getUnits(DFilter filter, short scope, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_153 action = new PrivilegedAction_153(filter, scope, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnits");
            EventLog.logException(e, this, "getUnits");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        return (retVal == null) ? null : (DUnit[])retVal;
    }
    /**
     * Same call-and-retry pattern, for getUserByKey.
     */
    public DUser getUserByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_154 action = new PrivilegedAction_154(key, info);
        EJBMethodResult emr  = null;
        Object retVal = null;
        try {
            emr = (EJBMethodResult) callback.run(subject, action);
        } catch(Throwable e) {
            if(e instanceof AlleviaServerException) {
                if("0050".equals(((AlleviaServerException)e).getMessageId())) {
                    String msg = ((AlleviaServerException)e).getFormattedMessage();
                    if(msg != null) {
                        if(msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) e;
                        }
                    }
                }
            }
            if((e instanceof AlleviaServerException) &&
                !"0022".equals(((AlleviaServerException)e).getMessageId()) &&
                !"0050".equals(((AlleviaServerException)e).getMessageId())) {
                throw (AlleviaServerException) e;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method getUserByKey");
            EventLog.logException(e, this, "getUserByKey");
            try {
                this.bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException failed) {
                throw new RuntimeException("Failed re-lookup.", failed);
            }
            try {
                emr = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        if(emr != null) {
            retVal = emr.getResult();
            if(emr.getServerException() != null)
                throw emr.getServerException();
        }
        // A null result is passed through as null; otherwise the value is cast to DUser.
        return (retVal == null) ? null : (DUser)retVal;
    }
}
