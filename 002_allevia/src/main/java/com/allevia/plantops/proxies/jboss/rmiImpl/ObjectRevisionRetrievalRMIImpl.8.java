package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;
import com.allevia.plantops.common.dataobjects.DWorkSchedule;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRevisionRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for the revision-retrieval service. Each method runs the bean call as the
 * stored subject through the callback. On some failures it looks the bean up again by
 * ejbLookupString and retries once.
 */
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval {

    /**
     * This field is replaced during a retry and read by the inner action classes when they run, so
     * all calls share whichever bean was looked up last.
     */
    private ObjectRevisionRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Every public method checks this flag first and throws a RuntimeException while it is false.
     */
    private boolean loggedIn = false;

    private ProxyFactoryCallback callback;
    /**
     * Retrieves user revisions.
     */
    public DUser[] getUserRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // The login check comes before any remote call, so nothing reaches the bean until loggedIn
        // is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // A new action object is built for each call and captures the arguments. The first attempt
        // and the retry use the same arguments.
        PrivilegedAction_64 action = new PrivilegedAction_64(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUserRevisions");
            EventLog.logException(t, this, "getUserRevisions");
            try {
                // The new bean replaces the field that the action's run method reads. Reusing the
                // same action object therefore sends the retry to the freshly looked-up bean.
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // There is exactly one retry. If it throws a RemoteException, that is printed and
                // e stays null, so the method returns null. Any other throwable from the retry
                // propagates to the caller.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DUser[] users = null;
        if (e != null) {
            // The result is read before the server exception is checked. When a server exception
            // is present it is thrown, and the array is never returned.
            users = (DUser[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return users;
    }
    
    /**
     * Retrieves workcenter revisions.
     */
    public DWorkCenter[] getWorkCenterRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // Same guard as getUserRevisions. No remote call is made until loggedIn is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_66 action = new PrivilegedAction_66(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterRevisions");
            EventLog.logException(t, this, "getWorkCenterRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry against the re-looked-up bean. A RemoteException here
                // leaves e null, and the method then returns null.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DWorkCenter[] wcs = null;
        if (e != null) {
            wcs = (DWorkCenter[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return wcs;
    }
    
    /**
     * Retrieves workcenterclass revisions.
     */
    public DWorkCenterClass[] getWorkCenterClassRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // No remote call is made before loggedIn is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_65 action = new PrivilegedAction_65(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkCenterClassRevisions");
            EventLog.logException(t, this, "getWorkCenterClassRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException leaves e null, so
                // null is returned.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DWorkCenterClass[] wccs = null;
        if (e != null) {
            wccs = (DWorkCenterClass[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return wccs;
    }
    
    /**
     * Retrieves usergroup revisions.
     */
    public DUserGroup[] getUserGroupRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // No remote call is made before loggedIn is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_63 action = new PrivilegedAction_63(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUserGroupRevisions");
            EventLog.logException(t, this, "getUserGroupRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException leaves e null, so
                // null is returned.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DUserGroup[] wccs = null;
        if (e != null) {
            wccs = (DUserGroup[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return wccs;
    }

    
    /**
     * Retrieves UnitOfMeasure revisions.
     */
    public DUnitOfMeasure[] getUnitOfMeasureRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // No remote call is made before loggedIn is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_62 action = new PrivilegedAction_62(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUnitOfMeasureRevisions");
            EventLog.logException(t, this, "getUnitOfMeasureRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException leaves e null, so
                // null is returned.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DUnitOfMeasure[] uoms = null;
        if (e != null) {
            uoms = (DUnitOfMeasure[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return uoms;
    }
    
    /**
     * Retrieves UDADefinition revisions.
     */
    public DUDADefinition[] getUDADefinitionRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // No remote call is made before loggedIn is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_61 action = new PrivilegedAction_61(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getUDADefinitionRevisions");
            EventLog.logException(t, this, "getUDADefinitionRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException leaves e null, so
                // null is returned.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DUDADefinition[] results = null;
        if (e != null) {
            results = (DUDADefinition[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return results;
    }
    
    /**
     * Retrieves WorkInstruction revisions.
     */
    public DWorkInstruction[] getWorkInstructionRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // No remote call is made before loggedIn is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_67 action = new PrivilegedAction_67(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkInstructionRevisions");
            EventLog.logException(t, this, "getWorkInstructionRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException leaves e null, so
                // null is returned.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DWorkInstruction[] results = null;
        if (e != null) {
            results = (DWorkInstruction[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return results;
    }
    

    /**
     * Retrieves WorkSchedule revisions.
     */
    public DWorkSchedule[] getWorkScheduleRevisions(long id, short revision, int count, DReadInfo info) throws AlleviaServerException {
        // No remote call is made before loggedIn is set.
        if (!loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_68 action = new PrivilegedAction_68(id, revision, count, info);
        EJBMethodResult e = null;
        try {
            e = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            if (t instanceof AlleviaServerException)
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String m = ((AlleviaServerException) t).getFormattedMessage();
                    if (m != null) {
                        if (m.contains("Password check failed for user") || 
                            m.contains("checkPassword failed for user")) {
                            throw (AlleviaServerException) t;
                        }
                    }
                }
            // server errors other than "0022" and "0050" are rethrown without retry
            if (t instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t).getMessageId())) {
                throw (AlleviaServerException) t;
            }

            // re-lookup Service Bean and retry method.
            EventLog.writeError("Error executing EJB method.  Re-executing method getWorkScheduleRevisions");
            EventLog.logException(t, this, "getWorkScheduleRevisions");
            try {
                bean = (ObjectRevisionRetrieval) initialContext.lookup(ejbLookupString);
            } catch (NamingException e1) {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try {
                // This is a single retry using the new bean. A RemoteException leaves e null, so
                // null is returned.
                e = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        DWorkSchedule[] results = null;
        if (e != null) {
            results = (DWorkSchedule[]) e.getResult();
            if (e.getServerException() != null) {
                throw e.getServerException();
            }
        }

        return results;
    }
    
    /**
     * This is a non-static inner class because run reads the outer bean field at call time rather
     * than a copy. That lets a re-lookup in the outer method take effect on a retry.
     */
    class PrivilegedAction_64 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_64(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A AlleviaServerException from the bean is not thrown here. It is returned inside the
         * EJBMethodResult with a null array, and the outer method rethrows it after the privileged
         * call returns. Any other exception is wrapped in a RuntimeException, which reaches the
         * outer catch and may lead to a retry.
         */
        public Object run() {
            DUser[] users = null;
            try {
                users = bean.getUserRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                // The users array is still null at this point, because the assignment never
                // completed.
                return new EJBMethodResult(users, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                // The RuntimeException keeps the original exception as its cause, so logging in
                // the outer method still shows the underlying failure.
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(users);
        }
    }
    
    /**
     * Same pattern as PrivilegedAction_64, for user group revisions. The bean is read from the
     * outer field when run executes.
     */
    class PrivilegedAction_63 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_63(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A server exception is returned inside the result and rethrown by the outer method. Other
         * exceptions are wrapped and may trigger a retry.
         */
        public Object run() {
            DUserGroup[] wccs = null;
            try {
                wccs = bean.getUserGroupRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(wccs, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(wccs);
        }
    }
    
    /**
     * Same pattern as PrivilegedAction_64, for work center class revisions.
     */
    class PrivilegedAction_65 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_65(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A server exception travels back inside the result with a null array. Other exceptions
         * become a RuntimeException.
         */
        public Object run() {
            DWorkCenterClass[] wccs = null;
            try {
                wccs = bean.getWorkCenterClassRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(wccs, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(wccs);
        }
    }
    
    /**
     * Same pattern as PrivilegedAction_64, for unit of measure revisions.
     */
    class PrivilegedAction_62 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_62(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A server exception travels back inside the result with a null array. Other exceptions
         * become a RuntimeException.
         */
        public Object run() {
            DUnitOfMeasure[] units = null;
            try {
                units = bean.getUnitOfMeasureRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(units, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(units);
        }
    }
    
    /**
     * Same pattern as PrivilegedAction_64, for UDA definition revisions.
     */
    class PrivilegedAction_61 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_61(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A server exception travels back inside the result with a null array. Other exceptions
         * become a RuntimeException.
         */
        public Object run() {
            DUDADefinition[] results = null;
            try {
                results = bean.getUDADefinitionRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(results);
        }
    }
    
    /**
     * Same pattern as PrivilegedAction_64, for work instruction revisions.
     */
    class PrivilegedAction_67 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_67(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A server exception travels back inside the result with a null array. Other exceptions
         * become a RuntimeException.
         */
        public Object run() {
            DWorkInstruction[] results = null;
            try {
                results = bean.getWorkInstructionRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(results);
        }
    }
    
    /**
     * Same pattern as PrivilegedAction_64, for work schedule revisions.
     */
    class PrivilegedAction_68 implements PrivilegedAction {
        long id;

        short revision;

        int count;

        DReadInfo info;
        
        PrivilegedAction_68(long id, short revision, int count, DReadInfo info) {
            this.id = id;
            this.revision = revision;
            this.count = count;
            this.info = info;
        }
        /**
         * A server exception travels back inside the result with a null array. Other exceptions
         * become a RuntimeException.
         */
        public Object run() {
            DWorkSchedule[] results = null;
            try {
                results = bean.getWorkScheduleRevisions(id, revision, count, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(results, e);
            } catch (Exception e2) {
                e2.printStackTrace();
                throw new RuntimeException(e2.getMessage(), e2);
            }
            return new EJBMethodResult(results);
        }
    }
}
