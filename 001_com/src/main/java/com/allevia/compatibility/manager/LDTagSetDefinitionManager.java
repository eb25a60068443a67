/*
 * Connects tag set definition objects to the remote retrieval and storage proxies. Lookups by key,
 * name, key list or filter fetch data objects through the retrieval proxy and wrap them with
 * createObject. Saves and removals go through the storage proxy with a timestamp, a reason and
 * transaction info built from the caller's privilege. After a save, the returned keys are copied
 * onto the data object and its two child lists. Lookup, save and delete failures are logged to the
 * event log and rethrown as AlleviaException, while the audit path reads revisions through a
 * separate revision proxy.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.LDTagSetDefinition;
import com.allevia.compatibility.client.LDTagSetDefinitionFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILDTagSetDefinitionFilterAttributes;
import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DLongArray;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages live data tag set definitions (object type 173) with their tag definitions and tag
 * sets, over the tag set definition cache.
 */
public class LDTagSetDefinitionManager extends ObjectManager implements IAuditManager {

    /**
     * Binds the base manager to the tag set definition cache held by the server's site cache.
     */
    public LDTagSetDefinitionManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getLDTagSetDefinitionCache());
    }

    /** Null yields null; any other type is rejected with its class name. */
    protected Keyed createObject(Object data) {
        if (data instanceof DLDTagSetDefinition)
            return ManagerSupport.createLDTagSetDefinition((DLDTagSetDefinition) data, getServer());
        // This check comes after the instanceof test, so null reaches the final return instead of
        // this exception.
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        return null;
    }

    /**
     * Only the data object is swapped, so anyone holding the old instance sees the new values; a
     * pair of mismatched types is ignored without error.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof LDTagSetDefinition) && (newData instanceof LDTagSetDefinition))
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
    }

    /**
     * The try also covers createObject, so its IllegalArgumentException is logged with the key and
     * converted like a proxy failure.
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLDTagSetDefinitionByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * Same path as the key lookup, with the name in the log entry.
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLDTagSetDefinitionByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * A null or empty list returns an empty Vector without any proxy call; otherwise all keys
     * become one KEY search on a new filter, handled by the filter overload.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || keys.isEmpty())
            return new Vector();

        Filter filter = new LDTagSetDefinitionFilter(getServer());
        filter.addSearchBy(ILDTagSetDefinitionFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and is still sent to the proxy; a filter of another
            // object type throws here and is converted below with the filter attached.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.LD_TAG_SET_DEFINITION))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getLDTagSetDefinitions(
                FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The key set holds the definition key and, by position, the keys of its tag definitions
     * (item keys 0) and tag sets (item keys 1); they are written back when the counts match.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DLDTagSetDefinition d = (DLDTagSetDefinition) ManagerSupport.getData(obj);
            DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveLDTagSetDefinition(
                d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
            // A null key set leaves every key untouched, and the method returns whatever key the
            // data object already held.
            if (keys != null) {
                // Only a positive key overwrites, so a returned 0 keeps the existing key.
                if (keys.getObjectKey() > 0)
                    d.setKey(keys.getObjectKey());
                DLongArray[] items = keys.getItemKeys();
                // The length checks allow zero, one or two item key arrays; with one array, only
                // the tag definitions receive keys.
                if (items != null && items.length > 0)
                    setSavedKeys(d.getTagDefinitions(), items[0], null);
                if (items != null && items.length > 1)
                    setSavedKeys(d.getTagSets(), items[1], null);
            }
            // The key is read after the write-back, so it is the stored key whenever a positive
            // one came back.
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent to the storage proxy, not the object's data.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeLDTagSetDefinition(
                obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return LDTagSetDefinition.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.LD_TAG_SET_DEFINITION);
    }

    /**
     * The count is passed straight through to the revision proxy, and the results are wrapped like
     * any lookup.
     */
    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getLDTagSetDefinitionRevisions(key, (short) 1, count, null));
            // The active revision is swapped for the cached instance.
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    // The loop stops at the first active entry, so any later active entry would
                    // stay a fresh copy.
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            // Unlike the lookup, save and delete paths, this failure is converted without an event
            // log entry.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Cross references are found by the object's key and type alone.
        return getCrossReferences(keyed.getKey(), IObjectTypes.LD_TAG_SET_DEFINITION);
    }
}
