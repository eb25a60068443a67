package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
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

// RMI proxy for ObjectRevisionRetrieval: runs each bean call as the logged-in subject and,
// when the call fails, looks the bean up again and retries once.
public class ObjectRevisionRetrievalRMIImpl implements IServiceRMIImpl, ObjectRevisionRetrieval
{
    /**
     * This field is replaced by a fresh lookup whenever a call is retried. Every action reads the
     * current value when it runs.
     */
    private ObjectRevisionRetrieval bean;
    /**
     * Every bean call runs as this subject through callback.run.
     */
    private Subject subject;
    /**
     * The name used to look up the bean again before a retry.
     */
    private String ejbLookupString;
    private InitialContext initialContext;
    /**
     * Each service method throws a RuntimeException while this flag is false.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Action for getListRevisions. It holds the call arguments so that callback.run can execute
     * the bean call under the subject.
     */
    class PrivilegedAction_29 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_29(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DList[] ret = null;

            try {
                // bean is read from the enclosing proxy at run time, not captured at construction.
                // A retry after a re-lookup therefore reaches the new bean.
                ret = bean.getListRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Action for getLibraryRevisions. Its exception handling matches PrivilegedAction_29: a server
     * exception is returned inside the result, and any other exception is wrapped in a
     * RuntimeException.
     */
    class PrivilegedAction_28 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_28(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLibrary[] ret = null;

            try {
                ret = bean.getLibraryRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Action for getLabelDesignRevisions. Its exception handling matches PrivilegedAction_29.
     */
    class PrivilegedAction_27 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_27(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLabelDesign[] ret = null;

            try {
                ret = bean.getLabelDesignRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Action for getLabelDataDefinitionRevisions. Its exception handling matches
     * PrivilegedAction_29.
     */
    class PrivilegedAction_26 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_26(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] ret = null;

            try {
                ret = bean.getLabelDataDefinitionRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Action for getLDTemplateRevisions. Its exception handling matches PrivilegedAction_29.
     */
    class PrivilegedAction_25 implements PrivilegedAction
    {
        long key;
        short mode;
        int index;
        com.allevia.plantops.common.dataobjects.DReadInfo readInfo;

        PrivilegedAction_25(long key, short mode, int index, com.allevia.plantops.common.dataobjects.DReadInfo readInfo)
        {
            this.key = key;
            this.mode = mode;
            this.index = index;
            this.readInfo = readInfo;
        }

        public Object run()
        {
            com.allevia.plantops.common.dataobjects.DLDTemplate[] ret = null;

            try {
                ret = bean.getLDTemplateRevisions(key, mode, index, readInfo);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult(ret, e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLDTemplateRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLDTemplate[] getLDTemplateRevisions(long key,
                                                                                          short mode,
                                                                                          int index,
                                                                                          com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        // Fails fast before any remote work. This is an unchecked exception, not a
        // AlleviaServerException.
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        // A single action instance serves both the first try and the retry, so the retry uses the
        // same arguments.
        PrivilegedAction action = new PrivilegedAction_25(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DLDTemplate[] ret = null;
        try {
            // A AlleviaServerException raised by the bean does not come out of this call:
            // PrivilegedAction_25 puts it inside the EJBMethodResult. Only failures from the call
            // machinery, or the RuntimeException wrapping a non-server exception, reach the catch
            // below.
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // This check must stay ahead of the general rule below. That rule lets every "0050"
            // through to the retry, so a 0050 whose text reports a failed password check would be
            // tried again instead of being thrown.
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    // getFormattedMessage may be null. In that case the text test is skipped and
                    // the 0050 goes on to the retry path.
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            // Any server exception whose id is neither "0022" nor "0050" is thrown as is, with no
            // retry. Everything else reaches the else branch, is logged and gets one more try:
            // runtime and remote failures, any other Throwable, a "0022", and a "0050" that is not
            // a password failure.
            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getLDTemplateRevisions");
                EventLog.logException(t, this, "getLDTemplateRevisions");
            }

            // The new lookup replaces the shared bean field before the second run. The action
            // reads bean from this object when run() executes, so the same action instance calls
            // the freshly looked-up bean. Other methods on this proxy also see the replacement.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                // A naming failure here ends the call with a RuntimeException. The original
                // failure t is not attached, so it appears only in the event log written above.
                throw new RuntimeException("Failed re-lookup.", e);
            }
            // The retry runs only once. A AlleviaServerException or other failure thrown by this
            // second run propagates to the caller without further handling.
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        // The result is null only when no run completed and nothing was thrown.
        if (result != null) {
            // The payload is read before the server exception is checked. If that exception is
            // present it is thrown, and ret is not returned.
            ret = (com.allevia.plantops.common.dataobjects.DLDTemplate[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLabelDataDefinitionRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] getLabelDataDefinitionRevisions(long key,
                                                                                                             short mode,
                                                                                                             int index,
                                                                                                             com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_26(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DLabelDataDefinition[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null &&
                            (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDataDefinitionRevisions");
                EventLog.logException(t, this, "getLabelDataDefinitionRevisions");
            }

            // The bean is looked up again before the second run. PrivilegedAction_26 reads the new
            // bean at run time.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        // A server exception carried in the result is thrown after the payload is read.
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLabelDataDefinition[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLabelDesignRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLabelDesign[] getLabelDesignRevisions(long key,
                                                                                            short mode,
                                                                                            int index,
                                                                                            com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_27(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DLabelDesign[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getLabelDesignRevisions");
                EventLog.logException(t, this, "getLabelDesignRevisions");
            }

            // The bean is looked up again before the second run.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLabelDesign[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLibraryRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLibrary[] getLibraryRevisions(long key,
                                                                                    short mode,
                                                                                    int index,
                                                                                    com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_28(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DLibrary[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getLibraryRevisions");
                EventLog.logException(t, this, "getLibraryRevisions");
            }

            // The bean is looked up again before the second run.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLibrary[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getListRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DList[] getListRevisions(long key,
                                                                              short mode,
                                                                              int index,
                                                                              com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_29(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DList[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getListRevisions");
                EventLog.logException(t, this, "getListRevisions");
            }

            // The bean is looked up again before the second run.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DList[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getLocationRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DLocation[] getLocationRevisions(long key,
                                                                                      short mode,
                                                                                      int index,
                                                                                      com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_30(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DLocation[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getLocationRevisions");
                EventLog.logException(t, this, "getLocationRevisions");
            }

            // The bean is looked up again before the second run.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DLocation[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getMasterRecipeRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DMasterRecipe[] getMasterRecipeRevisions(long key,
                                                                                              short mode,
                                                                                              int index,
                                                                                              com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_31(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DMasterRecipe[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getMasterRecipeRevisions");
                EventLog.logException(t, this, "getMasterRecipeRevisions");
            }

            // The bean is looked up again before the second run.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DMasterRecipe[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getMessagePackRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DMessagePack[] getMessagePackRevisions(long key,
                                                                                            short mode,
                                                                                            int index,
                                                                                            com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_32(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DMessagePack[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePackRevisions");
                EventLog.logException(t, this, "getMessagePackRevisions");
            }

            // The bean is looked up again before the second run.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DMessagePack[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

    /* (non-Javadoc)
      * @see com.allevia.plantops.common.services.ObjectRevisionRetrieval#getNamedFilterRevisions(long, short, int, com.allevia.plantops.common.dataobjects.DReadInfo)
      */
    public com.allevia.plantops.common.dataobjects.DNamedFilter[] getNamedFilterRevisions(long key,
                                                                                            short mode,
                                                                                            int index,
                                                                                            com.allevia.plantops.common.dataobjects.DReadInfo readInfo) throws AlleviaServerException
    {
        if (!this.loggedIn) {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction action = new PrivilegedAction_33(key, mode, index, readInfo);
        EJBMethodResult result = null;
        com.allevia.plantops.common.dataobjects.DNamedFilter[] ret = null;
        try {
            result = (EJBMethodResult) callback.run(subject, action);
        } catch (Throwable t) {
            // The password-failure check runs before the id rule below, because that rule would
            // otherwise retry every "0050".
            if (t instanceof AlleviaServerException) {
                if ("0050".equals(((AlleviaServerException) t).getMessageId())) {
                    String msg = ((AlleviaServerException) t).getFormattedMessage();
                    if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                        throw (AlleviaServerException) t;
                    }
                }
            }

            if (t instanceof AlleviaServerException && !"0022".equals((((AlleviaServerException) t).getMessageId()))
                    && !"0050".equals((((AlleviaServerException) t).getMessageId()))) {
                throw (AlleviaServerException) t;
            } else {
                EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilterRevisions");
                EventLog.logException(t, this, "getNamedFilterRevisions");
            }

            // The bean is looked up again before the second run.
            try {
                this.bean = (ObjectRevisionRetrieval) this.initialContext.lookup(ejbLookupString);
            } catch (NamingException e) {
                throw new RuntimeException("Failed re-lookup.", e);
            }
            try {
                result = (EJBMethodResult) callback.run(subject, action);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        if (result != null) {
            ret = (com.allevia.plantops.common.dataobjects.DNamedFilter[]) result.getResult();
            if (result.getServerException() != null) {
                throw result.getServerException();
            }
        }
        return ret;
    }

}
