package com.talvaria.datadictionary;

import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.property.util.BeanInfoFactory;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;

/**
 * This factory knows to create ExtendedBeanInfo objects.
 * 
 * The ExtendedBeanInfo object contains a reference to the DataDictionaryClass. This
 * DataDictionaryClass has a constant NameSpace, which some consider when getting their data dictionary. Therefore
 * the factory has a String indicating the data dictionary name space.
 * 
 *  The factory has a Map to cache the bean infos created. If required the map can be flushed.
 */
public class ExtendedBeanInfoFactory {

    /**
     * The single instance is shared by every caller; getInstance rebinds it to whichever server
     * was passed last, so callers holding different servers affect each other.
     */
    private static final ExtendedBeanInfoFactory INSTANCE = new ExtendedBeanInfoFactory();
    
    private ServerImpl serverImpl;
    private Locale defaultLocale;
    private Hashtable beanInfoCache;
    private static String DEFAULT_DATA_DICTIONARY_NAME = "Default";
    private String dataDictionaryNameSpace = null;
    
    private ExtendedBeanInfoFactory(){
        this.beanInfoCache = new Hashtable();
    }
    
    /**
     * This number of instances that may be created is restricted to one per JVM
     * the call is synchronized to be thread safe.
     * @return singleton instance
     */
    public static synchronized ExtendedBeanInfoFactory getInstance(ServerImpl serverImpl) {
        // A different server makes every cached bean info and class cache stale, so the change of
        // server flushes them all.
        if (INSTANCE.serverImpl != serverImpl) {
            INSTANCE.serverImpl = serverImpl;
            INSTANCE.flushBeanInfoCache();
        }
        // The locale is re-evaluated on every call, in the order test locale, browser locale, JVM
        // default, and it overwrites any value set through setDefaultLocale.
        if (serverImpl.getMessagesManager().getTestLocale() != null) {
            INSTANCE.defaultLocale = serverImpl.getMessagesManager().getTestLocale();
        } else if (serverImpl.getMessagesManager().getBrowserLocale() != null) {
            INSTANCE.defaultLocale = serverImpl.getMessagesManager().getBrowserLocale();
        } else {
            INSTANCE.defaultLocale = Locale.getDefault();
        }
        // The name space starts out null, so the first call sets it to "Default", which also
        // flushes the caches.
        if (INSTANCE.dataDictionaryNameSpace == null) {
            INSTANCE.setDataDictionaryNameSpace(DEFAULT_DATA_DICTIONARY_NAME);
        }
        return INSTANCE;
    }
    
    public synchronized void setDataDictionaryNameSpace(String dataDictionaryNameSpace) {
        // The cache is flushed only on a real change; passing the current name space again keeps
        // the cached bean infos, while null always counts as a change.
        if ((null != this.dataDictionaryNameSpace && this.dataDictionaryNameSpace.equals(dataDictionaryNameSpace)) == false) {
            this.dataDictionaryNameSpace = dataDictionaryNameSpace;
            this.flushBeanInfoCache();
        }
    }
    
    public String getDataDictionaryNameSpace() {
        return this.dataDictionaryNameSpace;
    }
    
    public void setDefaultLocale(Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
    }
    
    /**
     * 
     * @param clazz
     * @return DataDictionaryBeanInfo as a BeanInfo
     */
    public BeanInfo getBeanInfo(Class clazz) {
        // This passes a null current locale, so the bean info works only with its default locale.
        return this.getExtendedBeanInfo(clazz, null);
    }
        
    /**
     * Returns the bean info without a current locale.
     * @param clazz
     * @return
     */
    public ExtendedBeanInfo getExtendedBeanInfo(Class clazz) {
        return this.getExtendedBeanInfo(clazz, null);
    }

    /**
     * This allows for to set the current locale the bean info is called for.
     * @param clazz Class for which the PropertyInfo is required
     * @param locale Locale to be used to generate properties in this locale
     * @return
     */
    public BeanInfo getBeanInfo(Class clazz, Locale locale){
        return this.getExtendedBeanInfo(clazz, locale);
    }

    /**
     * This allows for to set the current locale the bean info is called for.
     * @param clazz
     * @param locale
     * @return
     */
    public ExtendedBeanInfo getExtendedBeanInfo(Class clazz, Locale locale) {
        ExtendedBeanInfo beanInfo;                
        // The cache is keyed by class, current locale and default locale, so a cached object is
        // only shared by callers asking for the same locales.
        Locale defaultLocale = this.defaultLocale;
        Object cacheKey = Arrays.asList(new Object[] {clazz, locale, defaultLocale});
        beanInfo = (ExtendedBeanInfo)this.beanInfoCache.get(cacheKey);
        if (beanInfo == null) {
            // Built only on a cache miss; a failed build returns null below and caches nothing, so
            // the next call tries again.
            BeanInfo basicBeanInfo = BeanInfoFactory.getBeanInfo(clazz);
            try {
                beanInfo = new ExtendedBeanInfo(basicBeanInfo, serverImpl);
            } catch (IntrospectionException e) {
                EventLog.logException(e, this, "getExtendedBeanInfo("+clazz+", "+locale+")");
                return null; // This prohibits caching and therefore if this exception is recreated, we know it's not "solved" in the mean time.
            }
            // A cached instance keeps the locales of its key.
            beanInfo.setDefaultLocale(defaultLocale);
            beanInfo.setCurrentLocale(locale);
            this.beanInfoCache.put(cacheKey, beanInfo);
        }
        return beanInfo;
    }
    
    /**
     * This creates a ExtendedBeanInfo from a data dictionary class.
     * Because no bean of this can exist, this ExtendedBeanInfo cannot be cached 
     * @param dataDictionaryClass
     * @return
     */
    public ExtendedBeanInfo getExtendedBeanInfo(DataDictionaryClass dataDictionaryClass) {
        // Never cached; every call builds a new instance from the data dictionary class.
        ExtendedBeanInfo beanInfo;
        try {
            beanInfo = new ExtendedBeanInfo(dataDictionaryClass);
        } catch (Exception e) {
            // Any exception gives null, and the caller has to handle it.
            EventLog.logException(e, this, "getExtendedBeanInfo("+dataDictionaryClass.getName()+")");
            return null; // This prohibits caching and therefore if this exception is recreated, we know it's not "solved" in the mean time.
        } 
        beanInfo.setDefaultLocale(this.defaultLocale);
        beanInfo.setCurrentLocale(null);
        return beanInfo;
    }

    /**
     * This method flushes the bean info cache so all beans will be created new and 
     * with the new configuration settings of the data dictionary.
     */
    public void flushBeanInfoCache() {
        this.beanInfoCache.clear();
        DataDictionaryClass.clearCache(serverImpl);
        DelegatorClassUtility.getInstance().clearClassCache();
    }
    
    /**
     * The class is created in the current name space, so it follows the last call to
     * setDataDictionaryNameSpace.
     */
    public DataDictionaryClass createDataDictionaryClass(Class baseInterface) throws AlleviaException {
        return DataDictionaryClass.createDataDictionaryClass(
                this.serverImpl, baseInterface, this.dataDictionaryNameSpace
        );
    }

    public DataDictionaryClass createDataDictionaryClass(String parentDelegatorClassName) throws AlleviaException {
        return DataDictionaryClass.createDataDictionaryClass(
                this.serverImpl, parentDelegatorClassName, this.dataDictionaryNameSpace
        );
    }
        
    public DataDictionaryClass getDataDictionaryClass(Class baseInterface) throws AlleviaException {
        return DataDictionaryClass.getDataDictionaryClass(
                this.serverImpl, baseInterface, this.dataDictionaryNameSpace
        );
    }

    public DataDictionaryClass getDataDictionaryClass(String parentDelegatorClassName) throws AlleviaException {
        return DataDictionaryClass.getDataDictionaryClass(
                this.serverImpl, parentDelegatorClassName, this.dataDictionaryNameSpace
        );
    }   

    /**
     * Lookup by id takes no name space.
     */
    public DataDictionaryClass getDataDictionaryClass(long classId) throws AlleviaException {
        return DataDictionaryClass.getDataDictionaryClass(
                this.serverImpl, classId
        );
    }

}
