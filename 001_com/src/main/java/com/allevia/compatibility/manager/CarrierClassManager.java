/*
 * Maps carrier class data objects from the retrieval and storage services into CarrierClass
 * instances and back. Lookups by key, name, key list or filter all end in createObject, which
 * wraps each DCarrierClass and refuses any other non-null data type. Saving writes the object key
 * and the carrier link keys returned by the service back into the same DCarrierClass, then marks
 * the object unchanged. Most service calls log a failure to the EventLog before rethrowing it as
 * an AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.CarrierClass;
import com.allevia.compatibility.client.CarrierClassFilter;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICarrierClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DCarrierClass;
import com.allevia.plantops.common.dataobjects.DCarrierClassCarrier;
import com.allevia.plantops.common.dataobjects.DKeySet;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Cache-backed manager for CarrierClass objects; the constructor binds it to the site's carrier
 * class cache. A carrier class is saved together with its carrier links, whose keys come back in
 * the key set of the save.
 */
public class CarrierClassManager extends ObjectManager implements IAuditManager {

    public CarrierClassManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getCarrierClassCache());
    }

    /**
     * Turns one retrieved data object into a CarrierClass. Null maps to null, so a lookup that
     * finds nothing yields no object. Any other type fails with its class name as the message.
     */
    protected Keyed createObject(Object data) {
        if (data instanceof DCarrierClass)
            return ManagerSupport.createCarrierClass((DCarrierClass) data, getServer());

        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());

        return null;
    }

    /**
     * Copies the data of newData into the existing instance, so references already held to
     * oldInstance see the new values. A pair of other types leaves oldInstance untouched.
     */
    protected void updateObject(Keyed oldInstance, Keyed newData) {
        if ((oldInstance instanceof CarrierClass) && (newData instanceof CarrierClass)) {
            ManagerSupport.setData(oldInstance, ManagerSupport.getData(newData));
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Any exception, including the IllegalArgumentException from createObject, is logged
            // with the key and then wrapped.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getCarrierClassByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getCarrierClassByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * A null or empty key list returns an empty Vector without a server call.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new CarrierClassFilter(getServer());
        // All keys go in one search term, so the filter overload below fetches them in a single
        // server call.
        filter.addSearchBy(ICarrierClassFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * A filter for another type than 67 is rejected before the server call.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and is handed to the service as it is.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.CARRIER_CLASS))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());

            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getCarrierClasses(FilterSupport.getData(filter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * The class takes the stored key, and its carrier links the item keys, which come back in the
     * order of the links. A key set without a positive key leaves the keys as they are.
     */
    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // The cast assumes obj was built by this manager, so its data is a DCarrierClass.
            DCarrierClass d = (DCarrierClass) ManagerSupport.getData(obj);
            DKeySet keySet = getServer().getProxyFactory().getObjectStorage2Proxy().saveCarrierClass(d, toTimestamp(timestamp), reason,
                getCurrentTrxInfo(privilege));
            if ((keySet != null) && (keySet.getObjectKey() > 0)) {
                d.setKey(keySet.getObjectKey());
                // Only the first item key array is read; its values are copied onto the carrier
                // links by position.
                if ((keySet.getItemKeys() != null) && (keySet.getItemKeys().length > 0) && (keySet.getItemKeys()[0] != null)) {
                    long[] ids = keySet.getItemKeys()[0].getLongArray();
                    DCarrierClassCarrier[] items = d.getCarrierClassCarriers();
                    // The loop stops at the shorter of the two arrays. With three links and item
                    // keys {41, 42}, links 0 and 1 get 41 and 42 and link 2 keeps its key.
                    for (int i = 0; (ids != null) && (items != null) && (i < ids.length) && (i < items.length); i++) {
                        items[i].setKey(ids[i]);
                    }
                }
            }
            // markUnchanged runs even when the key set had no positive key, and the key then in
            // the data is returned.
            ManagerSupport.markUnchanged(obj);
            return d.getKey();
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy().removeCarrierClass(obj.getKey(), toTimestamp(timestamp), reason,
                getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    public Class getType() {
        return CarrierClass.class;
    }

    /**
     * New carrier classes get a key from getNextNewKey and go into the cache before any save.
     */
    public CarrierClass createCarrierClass(String name) {
        // Null data creates an empty instance. The key from getNextNewKey stands until saveToDB
        // sets the stored key.
        CarrierClass carrierClass = ManagerSupport.createCarrierClass(null, getServer());
        carrierClass.setName(name);
        ManagerSupport.getData(carrierClass).setKey(getNextNewKey());

        addObjectToCache(carrierClass);

        return carrierClass;
    }

    /**
     * True only when the object was found in the cache and taken out.
     */
    public boolean unloadObject(CarrierClass carrierClass) {
        return getAndRemoveObjectFromCache(carrierClass) != null;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.CARRIER_CLASS);
    }

    /**
     * The active revision is replaced by the cached instance, so callers edit the cached object.
     */
    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // Only the first active revision is swapped; the loop breaks after it and any later
            // ones stay as read.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getCarrierClassRevisions(key,
                (short) 1, count, null));
            for (int i = 0; i < results.size(); i++) {
                if (((Keyed) results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(CarrierClass carrierClass) throws AlleviaException {
        return getCrossReferences(carrierClass.getKey(), IObjectTypes.CARRIER_CLASS);
    }
}
