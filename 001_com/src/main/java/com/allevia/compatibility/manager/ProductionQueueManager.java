/*
 * Loads, caches, saves and deletes production queues through the server's object retrieval,
 * storage and revision proxies, and reports their audit revisions and cross references.
 * ObjectManager drives the protected hooks: lookups by key or name build a client object from the
 * returned data, a key list is turned into a filter, and each server failure is rethrown as an
 * AlleviaException. New queues get a temporary key and wait in the cache until saveToDB stores the
 * key the server returns. Audit revisions swap the active revision for the instance getObject
 * gives.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.ProductionQueue;
import com.allevia.compatibility.client.ProductionQueueFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICategoricalFilterAttributes;
import com.allevia.plantops.common.dataobjects.DProductionQueue;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Cache-backed manager for ProductionQueue objects; the constructor binds it to the site's
 * production queue cache.
 */
public class ProductionQueueManager extends ObjectManager implements IAuditManager {

    public ProductionQueueManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getProductionQueueCache());
    }

    /**
     * Null data, as for a queue the server did not find, gives null; data of any other class is
     * rejected with its class name.
     */
    protected Keyed createObject(Object data) {
        if (data instanceof DProductionQueue)
            return ManagerSupport.createProductionQueue((DProductionQueue) data, getServer());

        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());

        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // Only the data is replaced, so the cached instance keeps its identity for callers that
        // hold it; mismatched types are ignored.
        if ((oldInstance instanceof ProductionQueue) && (newData instanceof ProductionQueue)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getProductionQueueByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            // A null reply from the server becomes null through createObject.
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getProductionQueueByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector without calling the server.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new ProductionQueueFilter(getServer());
        // All keys go into one search on the key attribute, so one server call fetches them all.
        filter.addSearchBy(ICategoricalFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * A filter for another type than 24 is rejected before the server call.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.PRODUCTION_QUEUE))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getProductionQueues(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * A new queue takes the key the server stored it under.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DProductionQueue d = (DProductionQueue) ManagerSupport.getData(obj);
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveProductionQueue(d, toTimestamp(timestamp), reason,
                getCurrentTrxInfo(privilege));
            // The key is replaced only when it differs. For example, a new queue whose temporary
            // key differs from the returned 1042 gets 1042, while a queue already saved keeps its
            // key.
            if (d.getKey() != key)
                d.setKey(key);
            // The queue is marked unchanged only after the server call has returned; if that call
            // throws, the queue keeps its changed state.
            ManagerSupport.markUnchanged(obj);
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent to the server for the removal.
            getServer().getProxyFactory().getObjectStorageProxy().removeProductionQueue(obj.getKey(), toTimestamp(timestamp), reason,
                getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return ProductionQueue.class;
    }

    /**
     * New production queuees get a key from getNextNewKey and go into the cache before any save.
     */
    public ProductionQueue createProductionQueue(String name) {
        ProductionQueue productionQueue = ManagerSupport.createProductionQueue(null, getServer());
        // The name and the key are set before addObjectToCache, so the queue enters the cache
        // already named and keyed.
        productionQueue.setName(name);
        ManagerSupport.getData(productionQueue).setKey(getNextNewKey());

        addObjectToCache(productionQueue);

        return productionQueue;
    }

    public boolean unloadObject(ProductionQueue productionQueue) {
        // Removes the queue from this manager's cache only, and reports whether it had been
        // cached.
        return getAndRemoveObjectFromCache(productionQueue) != null;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        // The revision count is asked by key and by the production queue object type.
        return getObjectRevisionCount(key, IObjectTypes.PRODUCTION_QUEUE);
    }

    /**
     * The active revision is replaced by the cached instance, so callers edit the cached object.
     */
    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // The count limits how many revisions the server is asked for.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getProductionQueueRevisions(key,
                (short) 1, count, null));
            // Only the first active revision is replaced, so at most one entry is swapped and the
            // rest stay as read.
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            // Unlike the other server calls here, failures are converted without being logged.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(ProductionQueue productionQueue) throws AlleviaException {
        // Cross references are looked up by the queue's key and the production queue object type.
        return getCrossReferences(productionQueue.getKey(), IObjectTypes.PRODUCTION_QUEUE);
    }
}
