package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTemplateRecipe;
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
 * RMI-side proxy for ObjectRetrieval2. Every call runs on the remote bean as the stored subject,
 * through callback.run. If a call fails, it may re-look up the bean and run once more. loggedIn
 * must be true before any call.
 */
public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2 {

	/**
	 * This is read each time an action runs, not when the action is built. So when a retry
	 * reassigns it, an existing action automatically uses the new lookup.
	 */
	private ObjectRetrieval2 bean;
    private Subject subject;
	private String ejbLookupString;
    private InitialContext initialContext;
    
    /**
     * Every public method checks this first and throws an unchecked RuntimeException while it is
     * false. The remote call is never attempted in that case.
     */
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;
    
    /**
     * Holds the arguments of one getSublots call. The same instance is run again on retry, so both
     * attempts see identical filter and info.
     */
    class PrivilegedAction_170 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_170(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DSublot[] results = null;
            try {
                results = bean.getSublots(filter, info);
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
    
    @Override
    public DSublot[] getSublots(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_170 action_ = new PrivilegedAction_170(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                // The cast assumes callback.run hands back the EJBMethodResult produced by the
                // action's run.
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                // The password check is tested before the retry test below. Without this order, an
                // id 0050 password failure would also match the retry test and be re-executed.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        // Both message wordings are matched. A null formatted message skips this
                        // test, so the exception falls through to the retry branch.
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        // The first failure is only logged here. If the retry succeeds, the caller
                        // never sees it.
                        EventLog.writeError("Error executing EJB method.  Re-executing method getSublots");
                        EventLog.logException(e, this, "getSublots");
                        try {
                            // The new bean replaces the field for every later call on this proxy,
                            // not only this one. If the lookup fails, a RuntimeException carrying
                            // the NamingException is thrown and the original error goes no further
                            // than the log.
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  // There is no further retry. A RemoteException here is printed
                                  // and leaves result null. Any other throwable from this second
                                  // run propagates to the caller.
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        // Result is still null after a retry that ended in RemoteException. In that case the
        // method returns null rather than throwing.
        if (result != null) {
                o = result.getResult();
                // The result value is read first, but a carried server exception always takes
                // precedence. This is where server errors raised inside the bean reach the caller,
                // whether they came from the first run or the retry.
                if (result.getServerException() != null) throw result.getServerException();
        }
        // A null result casts without error, so callers must handle null.
        return (DSublot[]) o;
    }

    
    /**
     * Arguments for getTaskByKey. It is reused unchanged on retry.
     */
    class PrivilegedAction_171 implements PrivilegedAction {
        long key;
        DReadInfo info;
        
        PrivilegedAction_171(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTask results = null;
            try {
                results = bean.getTaskByKey(key, info);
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
    
    @Override
    public DTask getTaskByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_171 action_ = new PrivilegedAction_171(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskByKey");
                        EventLog.logException(e, this, "getTaskByKey");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  // A RemoteException from the rerun leaves result null, so null
                                  // is returned.
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTask) o;
    }

    
    /**
     * Arguments for getTaskByName. The name is passed through as given, including null.
     */
    class PrivilegedAction_172 implements PrivilegedAction {
        String name;
        DReadInfo info;
        
        PrivilegedAction_172(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTask results = null;
            try {
                results = bean.getTaskByName(name, info);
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
    
    @Override
    public DTask getTaskByName(String name, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_172 action_ = new PrivilegedAction_172(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                // This must stay ahead of the retry test, or a failed password check would be
                // re-executed.
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskByName");
                        EventLog.logException(e, this, "getTaskByName");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTask) o;
    }

    
    /**
     * Arguments for getTaskGroupByKey, reused on retry.
     */
    class PrivilegedAction_173 implements PrivilegedAction {
        long key;
        DReadInfo info;
        
        PrivilegedAction_173(long key, DReadInfo info) {
            this.key = key;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTaskGroup results = null;
            try {
                results = bean.getTaskGroupByKey(key, info);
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
    
    @Override
    public DTaskGroup getTaskGroupByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_173 action_ = new PrivilegedAction_173(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskGroupByKey");
                        EventLog.logException(e, this, "getTaskGroupByKey");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        // Result is null only after a rerun that failed with RemoteException, which makes the
        // return value null.
        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTaskGroup) o;
    }

    
    /**
     * Arguments for getTaskGroupByName, reused on retry.
     */
    class PrivilegedAction_174 implements PrivilegedAction {
        String name;
        DReadInfo info;
        
        PrivilegedAction_174(String name, DReadInfo info) {
            this.name = name;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTaskGroup results = null;
            try {
                results = bean.getTaskGroupByName(name, info);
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
    
    @Override
    public DTaskGroup getTaskGroupByName(String name, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_174 action_ = new PrivilegedAction_174(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskGroupByName");
                        EventLog.logException(e, this, "getTaskGroupByName");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTaskGroup) o;
    }

    
    /**
     * Arguments for getTaskGroups, reused on retry.
     */
    class PrivilegedAction_175 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_175(DFilter filter, DReadInfo info) {
            this.filter = filter;
            this.info = info;
        }
        
        @Override
        public Object run() {
            DTaskGroup[] results = null;
            try {
                results = bean.getTaskGroups(filter, info);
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
    
    @Override
    public DTaskGroup[] getTaskGroups(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_175 action_ = new PrivilegedAction_175(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTaskGroups");
                        EventLog.logException(e, this, "getTaskGroups");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTaskGroup[]) o;
    }

    
    @Override
    public DTask[] getTasks(DFilter filter, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        // The same action instance serves both attempts, so the retry sends identical filter and
        // info.
        PrivilegedAction_176 action_ = new PrivilegedAction_176(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTasks");
                        EventLog.logException(e, this, "getTasks");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTask[]) o;
    }

    
    @Override
    public DTemplateRecipe getTemplateRecipeByKey(long key, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_177 action_ = new PrivilegedAction_177(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipeByKey");
                        EventLog.logException(e, this, "getTemplateRecipeByKey");
                        try {
                            // Reassigning the field here also changes the bean used by later calls
                            // on this proxy.
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTemplateRecipe) o;
    }

    
    @Override
    public DTemplateRecipe getTemplateRecipeByName(String name, DReadInfo info) throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");
        
        PrivilegedAction_178 action_ = new PrivilegedAction_178(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try {
                result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable e) {
                if (e instanceof AlleviaServerException && "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        String msg = ((AlleviaServerException)e).getFormattedMessage();
                        if (msg != null && (msg.contains("Password check failed for user") || msg.contains("checkPassword failed for user"))) {
                                throw (AlleviaServerException)e;
                        }
                }
                // Other server errors are passed on; anything else is retried once with a fresh bean lookup
                if (!(e instanceof AlleviaServerException) || "0022".equals(((AlleviaServerException)e).getMessageId()) || "0050".equals(((AlleviaServerException)e).getMessageId()))  {
                        EventLog.writeError("Error executing EJB method.  Re-executing method getTemplateRecipeByName");
                        EventLog.logException(e, this, "getTemplateRecipeByName");
                        try {
                            bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
                        } catch (javax.naming.NamingException e1) {
                            throw new RuntimeException("Failed re-lookup.", e1);
                        }
                        try {
                                  result = (EJBMethodResult) callback.run(subject, action_);
                        } catch (RemoteException e1) {
                                e1.printStackTrace();
                        }
                } else {
                        throw (AlleviaServerException)e;
                }
        }

        if (result != null) {
                o = result.getResult();
                // A server exception carried in the result is thrown here and is not retried. Only
                // exceptions thrown out of callback.run are considered for retry.
                if (result.getServerException() != null) throw result.getServerException();
        }
        return (DTemplateRecipe) o;
    }

    
}
