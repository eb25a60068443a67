package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DLDTemplate;
import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import com.allevia.plantops.common.dataobjects.DLabelDesign;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.common.services.ObjectStorage2;
import com.allevia.plantops.proxies.EJBMethodResult;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

/**
 * Client-side proxy for ObjectStorage2. Every save method has the same shape: it checks login,
 * wraps the bean call in a PrivilegedAction, runs that action as the stored Subject through the
 * callback, and makes one retry after a fresh JNDI lookup when the failure looks transient.
 */
public class ObjectStorage2RMIImpl implements IServiceRMIImpl, ObjectStorage2
{
    private String ejbLookupString;

    /**
     * This field is replaced by a JNDI lookup inside the retry path of every save method, so it
     * can change while a caller is using this proxy.
     */
    private ObjectStorage2 bean;
    private InitialContext initialContext;

    /**
     * Every public save method throws a RuntimeException while this flag is false, so the flag
     * must be true before the first call.
     */
    private boolean loggedIn = false;
    private Subject subject;

    private ProxyFactoryCallback callback;

    // Callback classes
    class PrivilegedAction_61 implements PrivilegedAction
    {
        DLocale locale;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_61(DLocale d, DTimestamp t, String n, DTrxInfo info)
        {
            locale = d;
            timestamp = t;
            note = n;
            this.info = info;
        }

        /**
         * Returns an EJBMethodResult instead of throwing a AlleviaServerException, so the server
         * error gets past the callback unchanged and the outer method rethrows it. Any other
         * exception becomes a RuntimeException, so the outer method sees it as a non-Allevia
         * Throwable and retries.
         */
        public Object run()
        {
            Long retval = null;
            try
            {
                // The long returned by the bean is boxed here because EJBMethodResult holds an
                // Object. The outer method unboxes it again.
                retval = new Long(bean.saveLocale(locale, timestamp, note, info));
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                // The result is still null at this point, so the caller gets only the exception.
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }

    class PrivilegedAction_60 implements PrivilegedAction
    {
        DLabelDesign design;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_60(DLabelDesign d, DTimestamp t, String n, DTrxInfo i)
        {
            design = d;
            timestamp = t;
            note = n;
            info = i;
        }

        public Object run()
        {
            Long retval = null;
            try
            {
                retval = new Long(bean.saveLabelDesign(design, timestamp, note, info));
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }

    class PrivilegedAction_58 implements PrivilegedAction
    {
        DLDTemplate template;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_58(DLDTemplate t, DTimestamp ts, String n, DTrxInfo i)
        {
            template = t;
            timestamp = ts;
            note = n;
            info = i;
        }

        public Object run()
        {
            Long retval = null;
            try
            {
                retval = new Long(bean.saveLDTemplate(template, timestamp, note, info));
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }

    class PrivilegedAction_57 implements PrivilegedAction
    {
        DLDTagSetDefinition definition;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_57(DLDTagSetDefinition d, DTimestamp t, String n, DTrxInfo i)
        {
            definition = d;
            timestamp = t;
            note = n;
            info = i;
        }

        /**
         * Unlike the Long-returning actions, this one passes the DKeySet through directly, and the
         * result may be null.
         */
        public Object run()
        {
            DKeySet retval = null;
            try
            {
                retval = bean.saveLDTagSetDefinition(definition, timestamp, note, info);
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }

    class PrivilegedAction_55 implements PrivilegedAction
    {
        DFlexibleStateModel model;
        DTimestamp timestamp;
        String note;
        DTrxInfo info;

        PrivilegedAction_55(DFlexibleStateModel m, DTimestamp t, String n, DTrxInfo i)
        {
            model = m;
            timestamp = t;
            note = n;
            info = i;
        }

        public Object run()
        {
            DKeySet retval = null;
            try
            {
                retval = bean.saveFlexibleStateModel(model, timestamp, note, info);
            }
            catch (AlleviaServerException dse)
            {
                dse.printStackTrace();
                return new EJBMethodResult(retval, dse);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new RuntimeException(ex.getMessage(), ex);
            }
            return new EJBMethodResult(retval);
        }
    }

    /** ObjectStorage2 stuff **/

    public long saveLocale(DLocale locale, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_61 action = new PrivilegedAction_61(locale, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            // Runs the action as the stored Subject. The same action object is reused for the
            // retry. It reads the outer bean field each time it runs, so the retry uses the bean
            // from the re-lookup.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable wrappedEx)
        {
            // A message id of "0050" whose text reports a failed password check is rethrown at
            // once. A retry cannot succeed with the same credentials.
            if ((wrappedEx instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) wrappedEx).getMessageId()))
            {
                String message = ((AlleviaServerException) wrappedEx).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) wrappedEx;
                }
            }
            // Any other AlleviaServerException is rethrown unless its id is "0022" or "0050".
            // Only those two ids, plus every Throwable that is not a AlleviaServerException,
            // fall through to the retry.
            if ((wrappedEx instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) wrappedEx).getMessageId())
                && !"0050".equals(((AlleviaServerException) wrappedEx).getMessageId()))
            {
                throw (AlleviaServerException) wrappedEx;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLocale");
            EventLog.logException(wrappedEx, this, "saveLocale");
            try
            {
                // Fetches a fresh bean reference, because the old one may be stale after the
                // failure. A NamingException here ends the call with a RuntimeException, with no
                // second attempt.
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                // There is only one retry. If it throws a RemoteException, the exception is only
                // printed and wrappedRetval stays null. If it throws any other Throwable, that
                // Throwable leaves this method.
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        // A server error reported inside the result is thrown after the result has been read. For
        // example, a saveLocale that fails on the server arrives here with a null result and a
        // non-null server exception, and it is that exception that reaches the caller.
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // If the retry failed with a RemoteException, wrappedRetval is null, retval is null too,
        // and this unboxing throws a NullPointerException instead of returning a value.
        return ((Long) retval).longValue();
    }

    /**
     * Generic label designs
     */
    public long saveLabelDesign(DLabelDesign design, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_60 action = new PrivilegedAction_60(design, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            // Same flow as saveLocale: one privileged call, then a single retry after a re-lookup
            // for ids "0022" and "0050" (except password failures) and for errors that are not
            // AlleviaServerExceptions.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLabelDesign");
            EventLog.logException(dse, this, "saveLabelDesign");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // A retry that ended in a RemoteException leaves retval null, and this unboxing then
        // throws a NullPointerException.
        return ((Long) retval).longValue();
    }

    /**
     * Locale Variants
     */
    public long saveLocaleVariant(DLocaleVariant variant, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Same retry and error-handling rules as saveLocale. The action that wraps the variant
        // save is PrivilegedAction_62.
        PrivilegedAction_62 action = new PrivilegedAction_62(variant, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLocaleVariant");
            EventLog.logException(dse, this, "saveLocaleVariant");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // A retry that ended in a RemoteException leaves retval null, and this unboxing then
        // throws a NullPointerException.
        return ((Long) retval).longValue();
    }

    /**
     * Label Data Templates
     */
    public long saveLDTemplate(DLDTemplate template, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_58 action = new PrivilegedAction_58(template, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        Long retval = null;
        try
        {
            // Same retry and error-handling rules as saveLocale, with PrivilegedAction_58 making
            // the bean call.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLDTemplate");
            EventLog.logException(dse, this, "saveLDTemplate");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        if (wrappedRetval != null)
        {
            retval = (Long) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // A retry that ended in a RemoteException leaves retval null, and this unboxing then
        // throws a NullPointerException.
        return ((Long) retval).longValue();
    }

    public com.allevia.plantops.common.dataobjects.DKeySet saveLabelDataDefinition(DLabelDataDefinition definition, String userName, DTimestamp timestamp,
                                                                                     String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // Unlike the other save methods, this one also passes userName through to the action.
        PrivilegedAction_59 action = new PrivilegedAction_59(definition, userName, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        DKeySet retval = null;
        try
        {
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLabelDataDefinition");
            EventLog.logException(dse, this, "saveLabelDataDefinition");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        if (wrappedRetval != null)
        {
            retval = (DKeySet) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Because the return type is an object, a retry that failed with a RemoteException returns
        // null here instead of throwing.
        return retval;
    }

    public DKeySet saveLDTagSetDefinition(DLDTagSetDefinition definition, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_57 action = new PrivilegedAction_57(definition, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        DKeySet retval = null;
        try
        {
            // Same retry and error-handling rules as saveLocale. The DKeySet result is returned as
            // is.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveLDTagSetDefinition");
            EventLog.logException(dse, this, "saveLDTagSetDefinition");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        if (wrappedRetval != null)
        {
            retval = (DKeySet) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Returns null if the retry failed with a RemoteException, or if the bean itself returned
        // null.
        return retval;
    }

    /**
     * FlexibleStateModel
     */
    public DKeySet saveFlexibleStateModel(DFlexibleStateModel model, DTimestamp timestamp, String note, DTrxInfo info) throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        PrivilegedAction_55 action = new PrivilegedAction_55(model, timestamp, note, info);
        EJBMethodResult wrappedRetval = null;
        DKeySet retval = null;
        try
        {
            // Same retry and error-handling rules as saveLocale. The DKeySet result is returned as
            // is.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveFlexibleStateModel");
            EventLog.logException(dse, this, "saveFlexibleStateModel");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        if (wrappedRetval != null)
        {
            retval = (DKeySet) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Returns null if the retry failed with a RemoteException.
        return retval;
    }

    public DFlexibleStateModel saveFlexibleStateModel2(DFlexibleStateModel model, DTimestamp timestamp, String note, short option, DTrxInfo info)
    throws AlleviaServerException
    {
        if (!loggedIn)
        {
            throw new RuntimeException("Not logged in");
        }
        // The option value goes to the action unchanged. This proxy places no limit on its range.
        PrivilegedAction_56 action = new PrivilegedAction_56(model, timestamp, note, option, info);
        EJBMethodResult wrappedRetval = null;
        DFlexibleStateModel retval = null;
        try
        {
            // Same retry and error-handling rules as saveLocale, but here the saved
            // DFlexibleStateModel comes back instead of a key set.
            wrappedRetval = (EJBMethodResult) callback.run(subject, action);
        }
        catch (Throwable dse)
        {
            if ((dse instanceof AlleviaServerException)
                && "0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                String message = ((AlleviaServerException) dse).getFormattedMessage();
                if ((message != null) && (message.contains("Password check failed for user") || message.contains("checkPassword failed for user")))
                {
                    throw (AlleviaServerException) dse;
                }
            }
            if ((dse instanceof AlleviaServerException)
                && !"0022".equals(((AlleviaServerException) dse).getMessageId())
                && !"0050".equals(((AlleviaServerException) dse).getMessageId()))
            {
                throw (AlleviaServerException) dse;
            }
            EventLog.writeError("Error executing EJB method.  Re-executing method saveFlexibleStateModel2");
            EventLog.logException(dse, this, "saveFlexibleStateModel2");
            try
            {
                bean = (ObjectStorage2) initialContext.lookup(ejbLookupString);
            }
            catch (NamingException ne)
            {
                throw new RuntimeException("Failed re-lookup.", ne);
            }
            try
            {
                wrappedRetval = (EJBMethodResult) callback.run(subject, action);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        if (wrappedRetval != null)
        {
            retval = (DFlexibleStateModel) wrappedRetval.getResult();
            if (wrappedRetval.getServerException() != null)
            {
                throw wrappedRetval.getServerException();
            }
        }
        // Returns null if the retry failed with a RemoteException.
        return retval;
    }

}
