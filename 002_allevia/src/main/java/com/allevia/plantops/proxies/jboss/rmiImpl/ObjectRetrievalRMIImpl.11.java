package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DNamedFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;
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
 * RMI proxy for ObjectRetrieval. Every public method follows the same pattern: require login, run
 * the bean call under the stored subject through the callback, re-look up the bean and retry once
 * on selected failures, then unpack the result.
 */
public class ObjectRetrievalRMIImpl implements IServiceRMIImpl, ObjectRetrieval {

	private ObjectRetrieval bean;
	private Subject subject;
	private String ejbLookupString;
	private InitialContext initialContext;
	/**
	 * Starts false. Every public method throws a RuntimeException until this flag has been set
	 * elsewhere in the class.
	 */
	private boolean loggedIn = false;
    private ProxyFactoryCallback callback;

    /**
     * Runs the getLots call as a PrivilegedAction under the proxy's subject. The arguments are
     * captured once, so the same instance can be run again for the retry after a re-lookup.
     */
    class PrivilegedAction_92 implements PrivilegedAction {
        DFilter filter;
        short option;
        DReadInfo info;

        PrivilegedAction_92(DFilter filter, short option, DReadInfo info){
            this.filter = filter;
            this.option = option;
            this.info = info;
        }

        /**
         * A server exception is returned inside the result rather than thrown, so it crosses
         * callback.run as a value. Any other exception is wrapped in a RuntimeException, which the
         * calling method treats as retryable.
         */
        public Object run() {
            DLot[] lots = null;
            try {
                lots = bean.getLots(filter, option, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (lots, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (lots);
        }
    }

    /**
     * Reads lots matching the filter. Throws a RuntimeException when not logged in and a
     * AlleviaServerException for server-side failures. The retry rules are described at the
     * catch block below.
     */
    public DLot[] getLots(DFilter filter, short option, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_92 action_ = new PrivilegedAction_92(filter, option, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           // A server error with message id "0050" normally leads to a retry, but not when its
           // formatted text reports a failed password check. Re-executing with the same subject
           // would only fail the same way, so that case goes straight back to the caller.
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            // Only server errors with message id "0022" or "0050" reach the re-lookup and retry
            // below. Any other AlleviaServerException is rethrown unchanged. Every non-server
            // Throwable, such as a RuntimeException wrapped by the action, also falls through to
            // the retry.
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getLots");
            EventLog.logException(exception, this, "getLots");
            // The cached bean is replaced before the retry because the action reads the outer
            // field "bean" when it runs, not a captured copy. Reusing action_ therefore calls the
            // freshly looked-up reference. If the lookup fails, the caller gets a RuntimeException
            // and the original error survives only in the event log.
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                // There is exactly one retry. Only a RemoteException from it is swallowed, which
                // leaves result null, so the method returns null. Any other Throwable from the
                // second run propagates to the caller.
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        // A server error raised inside the action does not arrive as a thrown exception. It comes
        // back packed inside the EJBMethodResult, so it has to be unpacked and rethrown here. The
        // result is read before the exception is checked, but it is discarded whenever an
        // exception is present.
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        // This can be null in three cases: the server returned no lots, the retry hit a
        // RemoteException, or a server error was carried but nothing was rethrown.
        return (DLot[])o;
    }

    /**
     * Same pattern as PrivilegedAction_92, applied to getMessagePackByKey.
     */
    class PrivilegedAction_93 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_93(long key, DReadInfo info){
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DMessagePack pack = null;
            try {
                pack = bean.getMessagePackByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (pack, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (pack);
        }
    }

    /**
     * Same login check, single retry and unpacking rules as getLots. Returns null when the retry
     * ends in a RemoteException.
     */
    public DMessagePack getMessagePackByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_93 action_ = new PrivilegedAction_93(key, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           // This block follows the same password-check rule as getLots: a "0050" failure whose
           // text reports a failed password check is rethrown rather than retried.
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePackByKey");
            EventLog.logException(exception, this, "getMessagePackByKey");
            // The re-lookup replaces the bean that action_ will call on the retry.
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DMessagePack)o;
    }

    /**
     * Same pattern as PrivilegedAction_92, applied to getMessagePackByName.
     */
    class PrivilegedAction_94 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_94(String name, DReadInfo info){
            this.name = name;
            this.info = info;
        }

        public Object run() {
            DMessagePack pack = null;
            try {
                pack = bean.getMessagePackByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (pack, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (pack);
        }
    }

    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DMessagePack getMessagePackByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_94 action_ = new PrivilegedAction_94(name, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePackByName");
            EventLog.logException(exception, this, "getMessagePackByName");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DMessagePack)o;
    }

    /**
     * Same pattern as PrivilegedAction_92, applied to getMessagePacks.
     */
    class PrivilegedAction_95 implements PrivilegedAction {
        DFilter filter;
        DReadInfo info;

        PrivilegedAction_95(DFilter filter, DReadInfo info){
            this.filter = filter;
            this.info = info;
        }

        public Object run() {
            DMessagePack[] packs = null;
            try {
                packs = bean.getMessagePacks(filter, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (packs, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (packs);
        }
    }

    /**
     * Same login check, single retry and unpacking rules as getLots. The array may be null after a
     * swallowed RemoteException on retry.
     */
    public DMessagePack[] getMessagePacks(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_95 action_ = new PrivilegedAction_95(filter, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getMessagePacks");
            EventLog.logException(exception, this, "getMessagePacks");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DMessagePack[])o;
    }

    /**
     * Same pattern as PrivilegedAction_92, applied to getNamedFilterByKey.
     */
    class PrivilegedAction_96 implements PrivilegedAction {
        long key;
        DReadInfo info;

        PrivilegedAction_96(long key, DReadInfo info){
            this.key = key;
            this.info = info;
        }

        public Object run() {
            DNamedFilter filter = null;
            try {
                filter = bean.getNamedFilterByKey(key, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (filter, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (filter);
        }
    }

    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DNamedFilter getNamedFilterByKey(long key, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_96 action_ = new PrivilegedAction_96(key, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilterByKey");
            EventLog.logException(exception, this, "getNamedFilterByKey");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DNamedFilter)o;
    }

    /**
     * Same pattern as PrivilegedAction_92, applied to getNamedFilterByName.
     */
    class PrivilegedAction_97 implements PrivilegedAction {
        String name;
        DReadInfo info;

        PrivilegedAction_97(String name, DReadInfo info){
            this.name = name;
            this.info = info;
        }

        public Object run() {
            DNamedFilter filter = null;
            try {
                filter = bean.getNamedFilterByName(name, info);
            } catch (AlleviaServerException e) {
                e.printStackTrace();
                return new EJBMethodResult (filter, e);
            }catch(Exception e){
                e.printStackTrace();
                throw new RuntimeException(e.getMessage(), e);
            }
            return new EJBMethodResult (filter);
        }
    }

    /**
     * Same login check, single retry and unpacking rules as getLots.
     */
    public DNamedFilter getNamedFilterByName(String name, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_97 action_ = new PrivilegedAction_97(name, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilterByName");
            EventLog.logException(exception, this, "getNamedFilterByName");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DNamedFilter)o;
    }

    /**
     * Same login check, single retry and unpacking rules as getLots. The action class used here is
     * declared outside this listing.
     */
    public DNamedFilter[] getNamedFilters(DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_98 action_ = new PrivilegedAction_98(filter, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNamedFilters");
            EventLog.logException(exception, this, "getNamedFilters");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DNamedFilter[])o;
    }

    /**
     * Same login check, single retry and unpacking rules as getLots. On a retry the server sees
     * the same key and count a second time.
     */
    public DUserSequenceValue getNextUserSequenceValues(long key, int count, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_99 action_ = new PrivilegedAction_99(key, count, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getNextUserSequenceValues");
            EventLog.logException(exception, this, "getNextUserSequenceValues");
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DUserSequenceValue)o;
    }

    /**
     * Same login check, single retry and unpacking rules as getLots. The attributes, filter and
     * info are passed through unchanged to the action.
     */
    public DDataSet getObjectAttributes(DAttribute[] attributes, DFilter filter, DReadInfo info)
            throws AlleviaServerException {
        if (!loggedIn)
            throw new RuntimeException("Not logged in");

        //call the server and return result.

        PrivilegedAction_100 action_ = new PrivilegedAction_100(attributes, filter, info);

        EJBMethodResult result = null;
        Object o = null;


        try {
            result = (EJBMethodResult) callback.run(subject, action_);
        } catch (Throwable exception) {
           if (exception instanceof AlleviaServerException && "0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                String errMessage = ((AlleviaServerException) exception).getFormattedMessage();
                    if (errMessage != null && (errMessage.contains("Password check failed for user") || errMessage.contains("checkPassword failed for user")) )
                    {
                        throw ((AlleviaServerException) exception);
                    }     
            }
            if (exception instanceof AlleviaServerException && !"0022".equals(((AlleviaServerException) exception).getMessageId()) && !"0050".equals(((AlleviaServerException) exception).getMessageId()))
            {
                throw ((AlleviaServerException) exception);
            }
            // Look the bean up again and retry once.
            EventLog.writeError("Error executing EJB method.  Re-executing method getObjectAttributes");
            EventLog.logException(exception, this, "getObjectAttributes");
            // The re-lookup replaces the bean that action_ will call on the retry.
            try{bean = (ObjectRetrieval)initialContext.lookup(ejbLookupString);}catch(NamingException n){throw new RuntimeException("Failed re-lookup.", n);}
            try {
                result = (EJBMethodResult) callback.run(subject, action_);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            }
        if (result != null)
        {
            o = result.getResult();
            if (result.getServerException() != null)
            {
                throw result.getServerException();
            }
        }
        return (DDataSet)o;
    }
}
