package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DApplication;
import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DMasterRecipe;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDesign;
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

public class ObjectRetrieval2RMIImpl implements IServiceRMIImpl, ObjectRetrieval2
{
    private ObjectRetrieval2 bean;
    private Subject subject;
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Carries one getCheckoutAddOnByKey call into callback.run so it executes under the stored
     * subject. The bean field is read when run() executes, not when the action is built, so a bean
     * replaced by a re-lookup is used on the retry.
     */
    class PrivilegedAction_35 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_35(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DAddOn ret = null;
            try 
            {
                ret = bean.getCheckoutAddOnByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Fetches the add-on for key through the bean, running as subject. A failure that is not a
     * server exception gets exactly one retry against a freshly looked-up bean. Returns null when
     * no result object was obtained.
     */
    public DAddOn getCheckoutAddOnByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        // This is checked before any remote work and reported as an unchecked exception, not a
        // AlleviaServerException, so callers catching only the declared type will not see it.
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        // The same action instance is reused for the retry, so both attempts send the identical
        // key and info.
        PrivilegedAction_35 action = new PrivilegedAction_35(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            // Password failures and server errors other than 0022/0050 are rethrown;
            // anything else triggers a bean re-lookup and a single retry.
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                // Only a 0050 whose message text names a password check is rethrown here. Any
                // other 0050, including one with a null message, falls through to the retry.
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // This runs after the password test, so a password-related 0050 never reaches the
            // retry. A 0022, or any throwable that is not a server exception, continues to the
            // re-lookup.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutAddOnByKey");
            EventLog.logException(t, this, "getCheckoutAddOnByKey");
            try 
            {
                // The new bean must be assigned before the second run, because the action reads
                // this field at run time. The field is shared by every method in this class, so
                // later calls use the new bean as well.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                // Naming failure ends the call unchecked with no second attempt.
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                // This is the second and last attempt. Only RemoteException is swallowed here,
                // leaving result null so the method returns null. Any other throwable from this
                // call propagates to the caller unchanged.
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        // A null result means the retry was swallowed, so the method returns null instead of
        // throwing.
        if (result != null) 
        {
            ret = result.getResult();
            // A server exception carried in the result is thrown only after the result is read.
            // Whatever ret held is then discarded.
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DAddOn)ret;
    }

     /**
      * Same carrier as the add-on action, but for getCheckoutApplicationByKey. The bean is read at
      * run time, so a re-lookup done by the caller applies to the retry.
      */
     class PrivilegedAction_36 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_36(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DApplication ret = null;
            try 
            {
                ret = bean.getCheckoutApplicationByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Same login check, password rule, single retry and null-on-swallowed-retry behaviour as
     * getCheckoutAddOnByKey, applied to applications.
     */
    public DApplication getCheckoutApplicationByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_36 action = new PrivilegedAction_36(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            // A password-check failure under 0050 is final. Retrying with the same subject could
            // not succeed.
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // Any server exception other than 0022 or 0050 is passed straight to the caller
            // without a re-lookup.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutApplicationByKey");
            EventLog.logException(t, this, "getCheckoutApplicationByKey");
            try 
            {
                // Replacing the shared bean here also affects the other getCheckout methods.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                // Final attempt. A RemoteException leaves result null, so null is returned.
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DApplication)ret;
    }

     /**
      * Carrier for getCheckoutDataDictionaryClassByKey. It has the same split: server exceptions
      * are returned in the result, and anything else is thrown unchecked.
      */
     class PrivilegedAction_37 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_37(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DDataDictionaryClass ret = null;
            try 
            {
                ret = bean.getCheckoutDataDictionaryClassByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Data dictionary class variant. The login check, one retry after a re-lookup, and a null
     * return when the retry hits a RemoteException all match the other methods.
     */
    public DDataDictionaryClass getCheckoutDataDictionaryClassByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_37 action = new PrivilegedAction_37(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            // The message text is tested for either of two password phrases. Each is a substring
            // match, so surrounding text does not matter.
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutDataDictionaryClassByKey");
            EventLog.logException(t, this, "getCheckoutDataDictionaryClassByKey");
            try 
            {
                // Lookup happens before the retry so the action sees the new bean.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        // After a successful first attempt, result is never null here. It can be null only after a
        // swallowed retry.
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DDataDictionaryClass)ret;
    }

     /**
      * Carrier for getCheckoutLabelDataDefinitionByKey, run under the stored subject by
      * callback.run.
      */
     class PrivilegedAction_38 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_38(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DLabelDataDefinition ret = null;
            try 
            {
                ret = bean.getCheckoutLabelDataDefinitionByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Label data definition variant with the same error rules. Password 0050 and non-0022/0050
     * server errors are thrown at once. Everything else is retried once.
     */
    public DLabelDataDefinition getCheckoutLabelDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_38 action = new PrivilegedAction_38(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // A 0022 always reaches the retry, whatever its message text.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutLabelDataDefinitionByKey");
            EventLog.logException(t, this, "getCheckoutLabelDataDefinitionByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                // Nothing is logged through EventLog if this retry fails with a RemoteException.
                // The failure only goes to the stack trace print.
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DLabelDataDefinition)ret;
    }

     /**
      * Carrier for getCheckoutLabelDesignByKey. Key and info are fixed at construction and reused
      * if the call is retried.
      */
     class PrivilegedAction_39 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_39(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DLabelDesign ret = null;
            try 
            {
                ret = bean.getCheckoutLabelDesignByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Label design variant. Its behaviour matches the other getCheckout methods.
     */
    public DLabelDesign getCheckoutLabelDesignByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_39 action = new PrivilegedAction_39(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            // The first failure is logged before the re-lookup, so it is recorded even if the
            // lookup then fails.
            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutLabelDesignByKey");
            EventLog.logException(t, this, "getCheckoutLabelDesignByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DLabelDesign)ret;
    }

     /**
      * Carrier for getCheckoutMasterRecipeByKey. It returns server exceptions inside
      * EJBMethodResult and wraps all others unchecked.
      */
     class PrivilegedAction_40 implements PrivilegedAction 
    {
         long key;
         DReadInfo info;
         
        PrivilegedAction_40(long key, DReadInfo info) 
        {
            this.key = key;
            this.info = info;
        }

        public Object run() 
        {
            DMasterRecipe ret = null;
            try 
            {
                ret = bean.getCheckoutMasterRecipeByKey(key, info);
            }
            catch (AlleviaServerException dse) 
            {
                dse.printStackTrace();
                return new EJBMethodResult(ret, dse);
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult(ret);
        }
    }

    /**
     * Master recipe variant. The caller gets the recipe, a thrown AlleviaServerException, an
     * unchecked exception, or null after a swallowed retry.
     */
    public DMasterRecipe getCheckoutMasterRecipeByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_40 action = new PrivilegedAction_40(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutMasterRecipeByKey");
            EventLog.logException(t, this, "getCheckoutMasterRecipeByKey");
            try 
            {
                // When the lookup succeeds but the retried call fails with a server exception
                // carried in the result, that exception is thrown below.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DMasterRecipe)ret;
    }

    /**
     * Report data definition variant. It follows the same single-retry rules and
     * null-on-swallowed-retry behaviour as the methods above.
     */
    public DReportDataDefinition getCheckoutReportDataDefinitionByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_41 action = new PrivilegedAction_41(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // Server exceptions other than 0022 or 0050 are not retried.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutReportDataDefinitionByKey");
            EventLog.logException(t, this, "getCheckoutReportDataDefinitionByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DReportDataDefinition)ret;
    }

    /**
     * Report design variant. Its login check, password rule and retry match the other getCheckout
     * methods.
     */
    public DReportDesign getCheckoutReportDesignByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_42 action = new PrivilegedAction_42(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutReportDesignByKey");
            EventLog.logException(t, this, "getCheckoutReportDesignByKey");
            try 
            {
                // The re-lookup uses the stored lookup string and context. The new bean stays in
                // place for every later call.
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DReportDesign)ret;
    }

    /**
     * Template recipe variant. It returns null only when the retry ends in a swallowed
     * RemoteException.
     */
    public DTemplateRecipe getCheckoutTemplateRecipeByKey(long key, DReadInfo info) throws AlleviaServerException
    {
        if (!loggedIn) 
        {
            throw new RuntimeException("Not logged in");
        }

        PrivilegedAction_43 action = new PrivilegedAction_43(key, info);
        Object ret = null;
        EJBMethodResult result = null;
        try 
        {
            result = (EJBMethodResult) this.callback.run(subject, action);
        } 
        catch (Throwable t) 
        {
            if ((t instanceof AlleviaServerException)  && "0050".equals(((AlleviaServerException) t).getMessageId()))
            {
                String formattedMessage = ((AlleviaServerException) t)
                        .getFormattedMessage();
                if (formattedMessage != null && 
                    (formattedMessage.contains("Password check failed for user") ||
                    (formattedMessage.contains("checkPassword failed for user"))))
                {
                        throw (AlleviaServerException) t;
                }
            }
            
            // After the password test, only 0022, other 0050 messages, and non-server throwables
            // reach the retry.
            if ((t instanceof AlleviaServerException) && !"0022".equals(((AlleviaServerException) t).getMessageId()) && !"0050".equals(((AlleviaServerException) t)
                    .getMessageId())) 
            {
                throw (AlleviaServerException) t;
            }

            EventLog.writeError("Error executing EJB method.  Re-executing method getCheckoutTemplateRecipeByKey");
            EventLog.logException(t, this, "getCheckoutTemplateRecipeByKey");
            try 
            {
                bean = (ObjectRetrieval2) initialContext.lookup(ejbLookupString);
            } 
            catch (NamingException e1) 
            {
                throw new RuntimeException("Failed re-lookup.", e1);
            }

            try 
            {
                result = (EJBMethodResult) this.callback.run(subject, action);
            } 
            catch (RemoteException e2) 
            {
                e2.printStackTrace();
            }

        }
        // The carried server exception takes precedence over any result value.
        if (result != null) 
        {
            ret = result.getResult();
            if (result.getServerException() != null) 
            {
                throw result.getServerException();   
            }
        }
        return (DTemplateRecipe)ret;
    }

}
