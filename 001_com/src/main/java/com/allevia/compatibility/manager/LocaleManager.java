/*
 * Keeps locale objects in the site locale cache and reads, saves and removes them through the
 * server proxies, wrapping each returned DLocale with createObject. Reads by key, unfiltered
 * reads, saves and removals use the second retrieval or storage proxy, while reads by name and
 * filtered reads use the first retrieval proxy. Locale variants are stored through
 * saveLocaleVariantToDB without passing through the cache. Failures are logged with the method and
 * its argument and rethrown as AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Locale;
import com.allevia.compatibility.client.LocaleFilter;
import com.allevia.compatibility.client.LocaleVariant;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILocaleFilterAttributes;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DLocaleVariant;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages the locales (language, country and variant) the system supports, through the site
 * locale cache, and stores locale variants.
 */
public class LocaleManager extends ObjectManager {

    public LocaleManager(ServerImpl svr) {
        // Binds the inherited cache logic to the site's locale cache.
        super(svr, svr.getSiteCache().getLocaleCache());
    }

    /*---- Object creation ----------------------------------------------------------------*/

    protected Keyed createObject(Object data) {
        // Null maps to null, so an unknown key or name reads as no locale; any other type is
        // rejected with its class name.
        if (data instanceof DLocale) {
            return ManagerSupport.createLocale((DLocale) data, getServer());
        }
        if (data != null) {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /**
     * Copies the new data into the cached instance; mismatched types are ignored.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof Locale) && (newData instanceof Locale)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
    }

    public Class getType() {
        return Locale.class;
    }

    /*---- Retrieval ----------------------------------------------------------------------*/

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Reads by key through the second retrieval proxy; a missing locale comes back as null
            // from createObject.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLocaleByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            // Unlike the read by key, this one goes through the first retrieval proxy.
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getLocaleByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if ((keys == null) || keys.isEmpty()) {
            return new Vector();
        }
        Filter filter = new LocaleFilter(getServer());
        // Reuses the filtered read below with a key filter.
        filter.addSearchBy(ILocaleFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * Without a filter all locales are read.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            if (filter == null) {
                // The null check has to come before getObjectType, which would otherwise be called
                // on null; this branch uses the second retrieval proxy.
                return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLocales(null));
            }
            // A filter for another object type is rejected before any server call and reported
            // through toAlleviaException with the filter.
            if (filter.getObjectType() != IObjectTypes.LOCALE) {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getLocales(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /*---- Storage ------------------------------------------------------------------------*/

    /**
     * A first save returns the key the server assigned, which replaces the temporary one.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The cast assumes the locale wraps DLocale data; anything else fails with
            // ClassCastException, which is logged and converted.
            DLocale d = (DLocale) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveLocale(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            if (d.getKey() != key) {
                d.setKey(key);
            }
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key goes to the server; the locale object itself is not changed here.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeLocale(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    /**
     * Stores the locale variant and returns its key. Variants are not cached; the variant takes
     * the stored key and is marked unchanged.
     */
    public long saveLocaleVariantToDB(LocaleVariant variant, Time time, String note) throws AlleviaException {
        try {
            DLocaleVariant d = (DLocaleVariant) ManagerSupport.getData(variant);
            // No privilege is passed, since the transaction info is built from null, and the Time
            // is converted by toTimestamp like the Calendar values elsewhere.
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveLocaleVariant(d, toTimestamp(time), note, getCurrentTrxInfo(null));
            if (d.getKey() != key) {
                d.setKey(key);
            }
            // The variant is marked unchanged only after a successful save; if the server call
            // fails, the exception skips this line and the variant keeps its changed state.
            ManagerSupport.markUnchanged(variant);
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveLocaleVariantToDB(" + variant.getLocaleVariant() + ")");
            throw toAlleviaException(e, variant);
        }
    }

    public XRefResults xref(Keyed locale) throws AlleviaException {
        // Cross references are looked up by the locale's key together with the locale object type.
        return getCrossReferences(locale.getKey(), IObjectTypes.LOCALE);
    }
}
