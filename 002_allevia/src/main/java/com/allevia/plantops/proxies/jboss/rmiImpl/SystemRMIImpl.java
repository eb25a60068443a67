/*
 * Thin proxy for the system service: the constructor looks up the remote bean by JNDI name, and
 * every operation forwards its arguments to that stub and returns its result unchanged. No call
 * goes through the callback, checks loggedIn or retries. Bean exceptions, including
 * AlleviaServerException, therefore reach the caller directly. _logout does nothing, so the stub
 * stays usable for the object's lifetime.
 */
package com.allevia.plantops.proxies.jboss.rmiImpl;

import com.allevia.plantops.common.dataobjects.DAddOn;
import com.allevia.plantops.common.dataobjects.DBlobData;
import com.allevia.plantops.common.dataobjects.DDBInfo;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserSessionSnapshot;
import com.allevia.plantops.common.exceptions.AlleviaServerException;
import com.allevia.plantops.proxies.IServiceRMIImpl;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.proxies.ProxyFactoryCallback;

import javax.naming.InitialContext;
import javax.security.auth.Subject;

/**
 * @see com.allevia.plantops.common.services.System
 */
public class SystemRMIImpl
    implements IServiceRMIImpl, com.allevia.plantops.common.services.System
{
    /**
     * Written fully qualified throughout so it stays apart from java.lang.System, which the simple
     * name System means without an import.
     */
    private com.allevia.plantops.common.services.System bean;
    private Subject subject;
    /**
     * Built once by the constructor; no method here looks the bean up again.
     */
    private String ejbLookupString;
    private InitialContext initialContext;
    private boolean loggedIn = false;
    private ProxyFactoryCallback  callback;

    /**
     * Constructor
     * @param initialContext context used to look up the bean
     * @param serverAndJ2EEContext not used
     * @param callback proxy factory callback
     * @throws Exception
     */
    public SystemRMIImpl(InitialContext initialContext, String serverAndJ2EEContext, ProxyFactoryCallback callback)
    throws Exception
    {
        this.initialContext = initialContext;
        // With a factory prefix P, the name is P followed by SystemBean! and the full name of the
        // System service interface.
        this.ejbLookupString = ProxyFactoryAbstract.getJNDIContextPrefex() + "SystemBean!" + com.allevia.plantops.common.services.System.class.getName();
        // A failed lookup ends the constructor with an exception, so every instance holds a stub.
        bean = (com.allevia.plantops.common.services.System)this.initialContext.lookup(ejbLookupString);

        this.callback = callback;
        loggedIn = true;
    }

    /**
     * @see com.allevia.plantops.proxies.IServiceRMIImpl#_login(Subject)
     */
    public void _login(Subject subject)
    throws Exception
    {
    }

    /**
     * @see com.allevia.plantops.proxies.IServiceRMIImpl#_logout()
     */
    public void _logout()
    throws Exception
    {
    }

    /**
     * @see com.allevia.plantops.common.services.System#changePassword(String, String, String, DTimestamp, String, DTrxInfo)
     */
    public void changePassword
    (
        String userName, 
        String oldPassword, 
        String newPassword,
        DTimestamp timestamp, 
        String comment, 
        DTrxInfo info
    ) 
    throws
        AlleviaServerException
    {
        // The old and new passwords both go to the bean as given. Nothing is returned, so a
        // failure shows only as an exception.
        bean.changePassword(userName, oldPassword, newPassword, timestamp, comment, info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#diagnose(String, String[])
     */
    public void diagnose
    (
        String userName,
        String[] args
    ) 
    throws
        AlleviaServerException
    {
        // Forwards the user name and argument array unchanged; unlike diagnose2 it returns
        // nothing.
        bean.diagnose(userName, args);
    }

    /**
     * @see com.allevia.plantops.common.services.System#diagnose2(String, String[])
     */
    public int diagnose2
    (
        String userName,
        String[] args
    ) 
    throws
        AlleviaServerException
    {
        // Returns the bean's int result as is.
        return bean.diagnose2(userName, args);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getAddOnBlobs(long[], boolean, DReadInfo)
     */
    public DBlobData[] getAddOnBlobs
    (
        long[] keys, 
        boolean justHeader, 
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        // The key array and the justHeader flag pass through unchanged, and the returned array is
        // the bean's.
        return bean.getAddOnBlobs(keys, justHeader, info);
    }
    
    /**
     * @see com.allevia.plantops.common.services.System#getAllAddOns(DReadInfo)
     */
    public DAddOn[] getAllAddOns
    (
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        return bean.getAllAddOns(info);
    }
    
    /**
     * @see com.allevia.plantops.common.services.System#getAppServerNodeName()
     */
    public String getAppServerNodeName()
    throws
        AlleviaServerException
    {
        // Takes no read info, unlike most getters here.
        return bean.getAppServerNodeName();
    }
    
    /**
     * @see com.allevia.plantops.common.services.System#getDBInfo(DReadInfo)
     */
    public DDBInfo getDBInfo
    (
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        return bean.getDBInfo(info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getEncryptedPassword(String, DReadInfo)
     */
    public String getEncryptedPassword
    (
        String decryptedPassword, 
        DReadInfo info
    ) 
    {
        // Declares no checked exception, which compiles only because the bean's method declares
        // none either. The plain password goes to the bean and its encrypted form comes back.
        return bean.getEncryptedPassword(decryptedPassword, info);
    }
    
    /**
     * @see com.allevia.plantops.common.services.System#getLocaleByKey(long, DReadInfo)
     */
    public DLocale getLocaleByKey
    (
        long locid, 
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        // The locale key is passed through as locid.
        return bean.getLocaleByKey(locid, info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getLogItemByKey(long, DReadInfo)
     */
    public DLogItem getLogItemByKey
    (
        long key, 
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        // Looks up by numeric key; getLogItemByName below does the same by name.
        return bean.getLogItemByKey(key, info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getLogItemByName(String, DReadInfo)
     */
    public DLogItem getLogItemByName
    (
        String name, 
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        return bean.getLogItemByName(name, info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getLogItems(DFilter, DReadInfo)
     */
    public DLogItem[] getLogItems
    (
        DFilter filter, 
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        // Filter and read info go to the bean unchanged, and the array comes back as returned.
        return bean.getLogItems(filter, info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getSystemErrorMessages(DReadInfo)
     */
    public DMessagePack getSystemErrorMessages
    (
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        return bean.getSystemErrorMessages(info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getUIMessages(DReadInfo)
     */
    public DMessagePack getUIMessages
    (
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        return bean.getUIMessages(info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#getUserSessionSnapshots(DTimestamp, DTimestamp, DReadInfo)
     */
    public DUserSessionSnapshot[] getUserSessionSnapshots
    (
        DTimestamp fromTimestamp,
        DTimestamp toTimestamp,
        DReadInfo info
    ) 
    throws
        AlleviaServerException
    {
        // Both ends of the time range are passed as given; no check is made here on their order or
        // on null.
        return bean.getUserSessionSnapshots(fromTimestamp, toTimestamp, info);
    }
    
    /**
     * @see com.allevia.plantops.common.services.System#saveLogItem(DLogItem, DTimestamp, String, DTrxInfo)
     */
    public long saveLogItem
    (
        DLogItem item, 
        DTimestamp timestamp, 
        String comment, 
        DTrxInfo info
    ) 
    throws
        AlleviaServerException
    {
        // Returns the bean's long for one item; saveLogItems below does the same for an array.
        return bean.saveLogItem(item, timestamp, comment, info);
    }

    /**
     * @see com.allevia.plantops.common.services.System#saveLogItems(DLogItem[], DTimestamp, String, DTrxInfo)
     */
    public long saveLogItems
    (
        DLogItem[] items, 
        DTimestamp timestamp, 
        String comment, 
        DTrxInfo info
    ) 
    throws
        AlleviaServerException
    {
        // Sends the whole array in one remote call and returns a single long from the bean.
        return bean.saveLogItems(items, timestamp, comment, info);
    }

}
