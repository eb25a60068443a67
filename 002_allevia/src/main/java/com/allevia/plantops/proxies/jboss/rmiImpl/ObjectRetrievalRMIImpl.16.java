package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTestDefinition;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectRetrieval;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.security.auth.Subject;

/**
 * Privileged actions and remote lookups for test instances, test definitions
 * and test results, each with retry handling after a failed call.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval
{
    private ObjectRetrieval bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;
    
    /**
     * Action that runs the instance query as the caller's subject. A server exception is returned
     * inside the result instead of being thrown, so the caller rethrows it after the call; any
     * other failure is wrapped in a RuntimeException.
     */
    class PrivilegedAction_142 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_142(DFilter filter, DReadInfo info)
        {
            this.filter = filter;
            this.info = info;
        }
        
        public Object run()
        {
            DTestInstance[] instances = null;
            try
            {
                // Reads the outer field bean when run() executes, not when the action is built.
                // That is why the retry can reuse the same action after the reference is looked up
                // again.
                instances = bean.getTestInstances(filter, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                // Instances is still null here, so the result carries only the exception.
                return new EJBMethodResult(instances, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // The cause is kept, so the caller's catch of Throwable still sees the original
                // failure chain.
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(instances);
        }
    }

    /**
     * Action for the instance count. It has the same error contract as the other actions: a server
     * exception goes into the result, and any other exception becomes a RuntimeException.
     */
    class PrivilegedAction_141 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_141(DFilter filter, DReadInfo info)
        {
            this.filter = filter;
            this.info = info;
        }
        
        public Object run()
        {
            Long l = null;
            try
            {
                // The primitive count is boxed because the result holds an Object. The caller
                // unboxes it again.
                l = new Long(bean.getTestInstanceCount(filter, info));
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                // L is still null when the server call fails.
                return new EJBMethodResult(l, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(l);
        }
    }
    
    /**
     * Action that fetches one test instance by key, with the same error contract as the other
     * actions.
     */
    class PrivilegedAction_140 implements PrivilegedAction
    {
        long key;
        DReadInfo info;
        
        PrivilegedAction_140(long key, DReadInfo info)
        {
            this.key = key;
            this.info = info;
        }
        
        public Object run()
        {
            DTestInstance instance = null;
            try
            {
                instance = bean.getTestInstanceByKey(key, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(instance, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(instance);
        }
    }

    /**
     * Action that fetches test definitions matching the filter, with the same error contract as
     * the other actions.
     */
    class PrivilegedAction_139 implements PrivilegedAction
    {
        DFilter filter;
        DReadInfo info;
        
        PrivilegedAction_139(DFilter filter, DReadInfo info)
        {
            this.filter = filter;
            this.info = info;
        }
        
        public Object run()
        {
            DTestDefinition[] definitions = null;
            try
            {
                definitions = bean.getTestDefinitions(filter, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(definitions, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definitions);
        }
    }
    
    /**
     * Action that fetches one test definition by name, with the same error contract as the other
     * actions.
     */
    class PrivilegedAction_138 implements PrivilegedAction
    {
        String name;
        DReadInfo info;
        
        PrivilegedAction_138(String name, DReadInfo info)
        {
            this.name = name;
            this.info = info;
        }
        
        public Object run()
        {
            DTestDefinition definition = null;
            try
            {
                definition = bean.getTestDefinitionByName(name, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(definition, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definition);
        }
    }
    
    /**
     * Action that fetches one test definition by key, with the same error contract as the other
     * actions.
     */
    class PrivilegedAction_137 implements PrivilegedAction
    {
        long key;
        DReadInfo info;
        
        PrivilegedAction_137(long key, DReadInfo info)
        {
            this.key = key;
            this.info = info;
        }
        
        public Object run()
        {
            DTestDefinition definition = null;
            try
            {
                definition = bean.getTestDefinitionByKey(key, info);
            }
            catch (AlleviaServerException e)
            {
                e.printStackTrace();
                return new EJBMethodResult(definition, e);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(definition);
        }
    }

    /**
     * Every public method follows the same pattern. It fails fast unless logged in. It runs the
     * action as subject through the callback. On certain failures it looks up the bean again and
     * retries once. Then it rethrows any server exception held in the result.
     */
    public DTestDefinition getTestDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        // This check comes before any remote work, so no lookup or call happens while logged out.
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_137 action = new PrivilegedAction_137(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action instance is reused for the retry below, so the arguments of both
            // attempts are identical.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            // A 0050 exception whose text reports a failed password check goes straight back to
            // the caller. Retrying with the same subject would only repeat the failure.
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                // A null formatted message skips the text check, so the 0050 case then falls
                // through to the retry.
                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            // Any server exception other than 0022 or 0050 is rethrown without a retry. Exceptions
            // of other types, plus 0022 and 0050 without password text, reach the retry below.
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitionByKey");
            EventLog.logException(e, this, "getTestDefinitionByKey");

            // execute the method again.  first do the lookup again.
            try
            {
                // The bean is replaced before the second run. Because the action reads the field
                // at run time, the retry uses this fresh reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                // A failed lookup ends the call with a RuntimeException, and no second attempt is
                // made.
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // There is only one retry. A RemoteException here is printed and swallowed, so
                // result keeps its earlier value, which is null. Any other exception propagates to
                // the caller.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        // A null result skips the exception check, and the method returns null.
        if (result != null)
        {
            o = result.getResult(); 
            
            // A server exception captured inside the action is surfaced here. This applies whether
            // it came from the first attempt or from the retry.
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestDefinition)o;
    }

    /**
     * This method uses the same login check, single retry and error routing as
     * getTestDefinitionByKey, here for a lookup by name.
     */
    public DTestDefinition getTestDefinitionByName(String name, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_138 action = new PrivilegedAction_138(name, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitionByName");
            EventLog.logException(e, this, "getTestDefinitionByName");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry leaves result null, and null is returned.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestDefinition)o;
    }

    /**
     * This method uses the same retry pattern, returning the definitions that match the filter.
     */
    public DTestDefinition[] getTestDefinitions(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_139 action = new PrivilegedAction_139(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestDefinitions");
            EventLog.logException(e, this, "getTestDefinitions");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry leaves result null, and null is returned.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestDefinition[])o;
    }

    /**
     * This method uses the same retry pattern, returning one test instance by key.
     */
    public DTestInstance getTestInstanceByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_140 action = new PrivilegedAction_140(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestInstanceByKey");
            EventLog.logException(e, this, "getTestInstanceByKey");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry leaves result null, and null is returned.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestInstance)o;
    }

    /**
     * This method uses the same retry pattern for the count. The boxed Long from the action is
     * unboxed on return.
     */
    public long getTestInstanceCount(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_141 action = new PrivilegedAction_141(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestInstanceCount");
            EventLog.logException(e, this, "getTestInstanceCount");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        // If result stayed null, o is null here, and the unboxing throws a NullPointerException
        // rather than returning a count.
        return ((Long)o).longValue();
    }

    /**
     * This method uses the same retry pattern, returning the instances that match the filter.
     */
    public DTestInstance[] getTestInstances(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_142 action = new PrivilegedAction_142(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestInstances");
            EventLog.logException(e, this, "getTestInstances");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry leaves result null, and null is returned.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestInstance[])o;
    }

    /**
     * This method uses the same login check, retry and error routing, returning one test result by
     * key.
     */
    public DTestResult getTestResultByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_143 action = new PrivilegedAction_143(key, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResultByKey");
            EventLog.logException(e, this, "getTestResultByKey");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry leaves result null, and null is returned.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestResult)o;
    }

    /**
     * This method uses the same retry pattern, returning test results for the filter.
     */
    public DTestResult[] getTestResults(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_144 action = new PrivilegedAction_144(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResults");
            EventLog.logException(e, this, "getTestResults");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry leaves result null, and null is returned.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestResult[])o;
    }

    /**
     * This method uses the same retry pattern, returning test results selected by the filter.
     */
    public DTestResult[] getTestResultsByFilter(DFilter filter, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_145 action = new PrivilegedAction_145(filter, info);
        EJBMethodResult result = null;
        Object o = null;
        try 
        {
            // The same action is reused if a retry happens.
            result = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable e)
        {
            if ((e instanceof AlleviaServerException) && "0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException)e).getFormattedMessage();

                if (formattedMessage != null)
                    if (formattedMessage.contains("Password check failed for user") ||
                        formattedMessage.contains("checkPassword failed for user")) 
                    {
                        // We failed the password check.  Propogate the exception up the chain.
                        throw (AlleviaServerException)e;
                    }
            }
            
            if ((e instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException)e).getMessageId()) && !"0050".equals(((AlleviaServerException)e).getMessageId()))
            {
                throw (AlleviaServerException)e;
            }
            
            EventLog.writeError("Error executing EJB method.  Re-executing method getTestResultsByFilter");
            EventLog.logException(e, this, "getTestResultsByFilter");

            // execute the method again.  first do the lookup again.
            try
            {
                // The retry runs against this fresh bean reference.
                bean = (ObjectRetrieval) initialContext.lookup(ejbLookupString);
            }
            catch (javax.naming.NamingException e1)
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }
            try
            {
                // A RemoteException on the retry leaves result null, and null is returned.
                result = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e1)
            {
                e1.printStackTrace();
            }
        }
        if (result != null)
        {
            o = result.getResult(); 
            
            if (result.getServerException() != null)
                throw result.getServerException();
        }
        return (DTestResult[])o;
    }

}
