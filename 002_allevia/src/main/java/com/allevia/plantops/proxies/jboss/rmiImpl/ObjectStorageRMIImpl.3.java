package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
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

public class ObjectStorageRMIImpl implements IServiceRMIImpl, ObjectStorage {

        private ObjectStorage bean;
        private Subject subject;
        private String ejbLookupString;
        private InitialContext initialContext;
        private boolean loggedIn = false;
        private ProxyFactoryCallback callback;
    
    

    /**
     * Each remove method takes the same path: check the login flag, run a PrivilegedAction through
     * callback.run as subject, and on failure retry at most once after re-looking up the bean. Any
     * result the bean returns is dropped, because every method is void.
     */
    public void removeLocation(long userId, DTimestamp tag, String filterName,
            DTrxInfo trxInfo) throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_17(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // A "0050" message that reports a failed password check is rethrown at once. If it
                // reached the retry branch below, the same bad credentials would be sent again and
                // a misleading re-execution would be logged. Keep this check ahead of the 0050
                // branch that re-looks up the bean.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            // Only AlleviaServerExceptions with message id "0022" or "0050" fall through to the
            // retry. Any other AlleviaServerException is rethrown unchanged. A Throwable of any
            // other type always reaches the retry, including the RuntimeException that the
            // action's run() throws.
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            // This is logged before the re-lookup, so the first failure is recorded even if the
            // lookup or the second call fails too.
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeLocation");
            EventLog.logException(t, this, "removeLocation");
            try {
                // The bean is replaced even for a "0022" failure. The PrivilegedAction reads the
                // outer field bean when it runs, so the retry below uses this fresh reference
                // without rebuilding pa.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                // A failed lookup ends the call with an unchecked exception that wraps the
                // NamingException. The original failure stays only in the log entries written
                // above.
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                // The second attempt reuses the same pa with the same arguments. Only a
                // RemoteException is caught here. Anything else, including a
                // AlleviaServerException, propagates to the caller unfiltered.
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // r stays null only if the retry threw a RemoteException. In that case the method returns
        // normally, as if the remove had succeeded, so a caller cannot tell it apart from success.
        if (r == null) {
        } else {
            result = r.getResult();
            // A server-side failure comes back as data inside the result rather than as a thrown
            // exception. It is rethrown here so the caller sees the bean's own
            // AlleviaServerException. Failures carried this way never trigger the retry.
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * This is the body that callback.run executes under subject. The fields are captured once at
     * construction, so a retry sends exactly the same arguments.
     */
    class PrivilegedAction_17 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_17(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        public Object run() {
            Object result = null;
            try {
                // This reads the outer bean field at run time, not a copy, so it picks up a bean
                // replaced by the re-lookup.
                bean.removeLocation(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            // The result is always null, because removeLocation returns nothing. It is wrapped
            // only so the outer code can read a server exception the same way for every call.
            return new EJBMethodResult(result);
        }
    }
    /**
     * Same flow as removeLocation, with PrivilegedAction_18 calling removeMessagePack.
     */
    public void removeMessagePack(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_18(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // A password-check failure under "0050" is rethrown before the retry, so bad
                // credentials are not resent.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeMessagePack");
            EventLog.logException(t, this, "removeMessagePack");
            try {
                // This re-lookup runs for both "0022" and "0050" and for non-server failures. pa
                // reads bean at run time, so the retry uses the new reference.
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // A null r means the retry hit a RemoteException. The call then returns without signalling
        // failure.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * This captures the arguments for removeMessagePack. Server exceptions are returned inside the
     * result, and all others are rethrown unchecked so the outer method retries.
     */
    class PrivilegedAction_18 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_18(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        public Object run() {
            Object result = null;
            try {
                bean.removeMessagePack(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }
    /**
     * Same flow as removeLocation, with PrivilegedAction_19 calling removeNamedFilter.
     */
    public void removeNamedFilter(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_19(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // Rethrow password-check failures before the "0050" re-lookup branch so they are
                // never retried.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeNamedFilter");
            EventLog.logException(t, this, "removeNamedFilter");
            try {
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // If the second attempt failed with a RemoteException, r is null and this returns
        // normally.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * This captures the arguments for removeNamedFilter. Its run() mirrors PrivilegedAction_17.
     */
    class PrivilegedAction_19 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_19(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        public Object run() {
            Object result = null;
            try {
                bean.removeNamedFilter(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }
    /**
     * Same flow as removeLocation, with PrivilegedAction_20 calling removePart.
     */
    public void removePart(long userId, DTimestamp tag, String filterName,
            DTrxInfo trxInfo) throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_20(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // Rethrow password-check failures first. Retrying them would only repeat the same
                // rejected credentials.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removePart");
            EventLog.logException(t, this, "removePart");
            try {
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // A null r after the retry's RemoteException leaves the call silently successful.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * This captures the arguments for removePart. Its run() mirrors PrivilegedAction_17.
     */
    class PrivilegedAction_20 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_20(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        public Object run() {
            Object result = null;
            try {
                bean.removePart(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }
    /**
     * Same flow as removeLocation, with PrivilegedAction_21 calling removePersistentObject.
     */
    public void removePersistentObject(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_21(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // Rethrow password-check failures before the generic "0050" retry path.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removePersistentObject");
            EventLog.logException(t, this, "removePersistentObject");
            try {
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // A null r means the retry failed with a RemoteException that was only printed. No
        // exception reaches the caller.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * This captures the arguments for removePersistentObject. Its run() mirrors
     * PrivilegedAction_17.
     */
    class PrivilegedAction_21 implements PrivilegedAction {
        long id;
        DTimestamp timestamp;
        String name;
        DTrxInfo info;

        PrivilegedAction_21(long id, DTimestamp timestamp, String name,
                DTrxInfo info) {
            this.id = id;
            this.timestamp = timestamp;
            this.name = name;
            this.info = info;
        }

        public Object run() {
            Object result = null;
            try {
                bean.removePersistentObject(id, timestamp, name, info);
            } catch (AlleviaServerException dse) {
                dse.printStackTrace();
                return new EJBMethodResult(result, dse);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }

            return new EJBMethodResult(result);
        }
    }
    /**
     * Same flow as removeLocation, using PrivilegedAction_22 for removeProductionLine.
     */
    public void removeProductionLine(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_22(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // Rethrow password-check failures first so they skip the re-lookup and retry.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeProductionLine");
            EventLog.logException(t, this, "removeProductionLine");
            try {
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // A null r after a RemoteException on retry returns normally.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * Same flow as removeLocation, using PrivilegedAction_23 for removeProductionQueue.
     */
    public void removeProductionQueue(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_23(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // Rethrow password-check failures before the "0050" retry branch.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeProductionQueue");
            EventLog.logException(t, this, "removeProductionQueue");
            try {
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // A null r after a RemoteException on retry returns normally.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * Same flow as removeLocation, using PrivilegedAction_24 for removeResourceCondition.
     */
    public void removeResourceCondition(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_24(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // Rethrow password-check failures before the "0050" retry branch.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeResourceCondition");
            EventLog.logException(t, this, "removeResourceCondition");
            try {
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // A null r after a RemoteException on retry returns normally.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }
    /**
     * Same flow as removeLocation, using PrivilegedAction_25 for removeResourceRoute.
     */
    public void removeResourceRoute(long userId, DTimestamp tag,
            String filterName, DTrxInfo trxInfo)
            throws AlleviaServerException {
    
        if (loggedIn == false)
            throw new RuntimeException("Not logged in");
        PrivilegedAction pa = new PrivilegedAction_25(userId, tag, filterName,
                trxInfo);
        EJBMethodResult r = null;
        Object result = null;
        try {
            r = (EJBMethodResult) callback.run(subject, pa);
        } catch (Throwable t) {
    
            if (t instanceof AlleviaServerException) {
                // Rethrow password-check failures before the "0050" retry branch.
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String s = ((AlleviaServerException) t)
                            .getFormattedMessage();
                    if (s != null
                            && (s.contains("Password check failed for user") || s
                                    .contains("checkPassword failed for user")))
                        throw (AlleviaServerException) t;
                }
            }
            if ((t instanceof AlleviaServerException)
                    && ("0022".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //try again
            } else if ((t instanceof AlleviaServerException)
                    && ("0050".equals(((AlleviaServerException) t)
                            .getMessageId()))) {
                //re-look up the bean and try again
            } else if (t instanceof AlleviaServerException) {
                //rethrow
                throw (AlleviaServerException) t;
            }
            EventLog.writeError("Error executing EJB method."
                    + "  Re-executing method removeResourceRoute");
            EventLog.logException(t, this, "removeResourceRoute");
            try {
                bean = (ObjectStorage) initialContext.lookup(ejbLookupString);
            } catch (NamingException ne) {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try {
                r = (EJBMethodResult) callback.run(subject, pa);
            } catch (RemoteException re) {
                //If this fails again, we're done with it. 
                re.printStackTrace();
            }
        }
        // A null r after a RemoteException on retry returns normally.
        if (r == null) {
        } else {
            result = r.getResult();
            if (r.getServerException() != null) {
                throw r.getServerException();
            }
        }
    }

}
