/*
 * Connects live data template objects to the remote retrieval and storage proxies, using the same
 * lookup, save, delete and audit paths as the other object managers. Lookups fetch data objects
 * and wrap them with createObject, while saves and removals pass a timestamp, a reason and
 * transaction info for the caller's privilege. createLDTemplate builds a template locally, gives
 * it a provisional key and caches it. A later saveToDB replaces that key with the stored one when
 * the proxy returns a positive key. Lookup, save and delete failures are logged and rethrown as
 * AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.LDTemplate;
import com.allevia.compatibility.client.LDTemplateFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILDTemplateFilterAttributes;
import com.allevia.plantops.common.dataobjects.DLDTemplate;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages live data templates (object type 172): the patterns from which live data item names
 * are built, over the live data template cache.
 */
public class LDTemplateManager extends ObjectManager implements IAuditManager {

    public LDTemplateManager(ServerImpl svr) {
        // Binds the base manager to the live data template cache held by the server's site cache.
        super(svr, svr.getSiteCache().getLdTemplateCache());
    }

    /** Null yields null; any other type is rejected with its class name. */
    protected Keyed createObject(Object data) {
        if (data instanceof DLDTemplate)
            return ManagerSupport.createLDTemplate((DLDTemplate) data, getServer());
        // This check comes after the instanceof test, so null reaches the final return instead of
        // this exception.
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * Only the data object is swapped, so existing holders of the old instance see the new values;
     * a pair of mismatched types is ignored without error.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof LDTemplate) && (newData instanceof LDTemplate))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // The try also covers createObject, so a wrong data type is logged and converted like
            // a proxy failure.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLDTemplateByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLDTemplateByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty list returns an empty Vector without a proxy call.
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new LDTemplateFilter(getServer());
        filter.addSearchBy(ILDTemplateFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check; a filter of another object type throws here and is
            // converted below with the filter attached.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.LD_TEMPLATE))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLDTemplates(
                FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DLDTemplate d = (DLDTemplate) ManagerSupport.getData(obj);
            // Here the storage proxy returns a bare key, with no child key arrays to write back.
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveLDTemplate(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // The stored key replaces the provisional one from createLDTemplate.
            if (key > 0)
                d.setKey(key);
            // If the proxy returns 0, the provisional key from createLDTemplate stays and is what
            // the caller receives.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent to the storage proxy, not the object's data.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeLDTemplate(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return LDTemplate.class;
    }

    /** A new template gets a provisional key and is cached before its first save. */
    public LDTemplate createLDTemplate(String name) {
        LDTemplate template = ManagerSupport.createLDTemplate(null, getServer());
        template.setName(name);
        // The provisional key is written to the data object, the same one saveToDB later reads and
        // updates.
        ManagerSupport.getData(template).setKey(getNextNewKey());
        // The key is set before caching, so the template enters the cache already carrying its
        // provisional key.
        addObjectToCache(template);
        return template;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.LD_TEMPLATE);
    }

    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getLDTemplateRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    // Only the first active entry is replaced; the loop stops there.
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            // Failures here are converted without an event log entry.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Cross references are found by the template's key and type alone.
        return getCrossReferences(keyed.getKey(), IObjectTypes.LD_TEMPLATE);
    }
}
