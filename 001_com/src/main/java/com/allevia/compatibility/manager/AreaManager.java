/*
 * Manages Area objects held in the site cache's area cache, converting between DArea records and
 * Area wrappers. Areas are loaded by key, name, key list or filter through the object-retrieval
 * proxy, and written or removed through the object-storage proxy; the protected methods override
 * ObjectManager members. A new area gets a key from getNextNewKey and is cached at once, and
 * saveToDB later puts the key returned by storage into its data. Audit revision counts, revisions
 * and cross-references are read by key with the AREA object type.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.AreaFilter;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAreaFilterAttributes;
import com.allevia.plantops.common.dataobjects.DArea;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class AreaManager extends ObjectManager implements IAuditManager {
    
    public AreaManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getAreaCache());
    }
    
    /**
     * Wraps a DArea as an Area; null data gives null, and any other type throws
     * IllegalArgumentException naming its class.
     */
    protected Keyed createObject(Object data) {
        if (data instanceof DArea) {
            return ManagerSupport.createArea((DArea)data, getServer());
        }
        
        if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        
        return null;
    }

    protected void updateObject(Keyed oldInstance, Keyed newData) {
        // Copies the new data into the existing instance so references to it see the new state;
        // pairs that are not both Area are ignored.
        if ((oldInstance instanceof Area) && (newData instanceof Area)) {
            DArea d = ManagerSupport.getData((Area)newData);
            ManagerSupport.setData((Area)oldInstance, d);
        }
        // else...ignore
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // Null data from the proxy becomes a null result through createObject; any exception
            // is logged with the key and rethrown as AlleviaException.
            DArea d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getAreaByKey( key, null);        
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DArea d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getAreaByName( name, null);
            return createObject(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // A null or empty key list returns an empty Vector with no server call; otherwise a KEY
        // filter over the list goes through the filter overload.
        if ((keys == null) || (keys.isEmpty()))
            return new Vector();

        Filter filter = new AreaFilter(getServer());
        filter.addSearchBy(IAreaFilterAttributes.KEY, (short)2, keys);
        return retrieveObjectsFromDB(filter);
    }

    protected long saveToDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            DArea d = ManagerSupport.getData((Area)obj);
            long key = getServer().getProxyFactory().getObjectStorage2Proxy().saveArea(d, toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));

            // Whenever the data's key differs from the key storage returned, for example one given
            // by getNextNewKey at creation, the returned key is written into the data, and that
            // key is the result.
            if (d.getKey() != key)
                d.setKey(key);
            // Only when the saved data was new is the object marked unchanged
            // and refreshed; otherwise its changed state is kept.
            if (d.getModificationFlag() == IModificationFlags.NEW) {
                ManagerSupport.markUnchanged(obj);
                ((Area)obj).refresh();
            }
            return key;
        } catch (Exception e) {
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected void deleteFromDB(Keyed obj, Calendar timestamp, String reason, AccessPrivilege privilege) throws AlleviaException {
        try {
            // Only the key is sent for removal; a failure is logged with that key and converted
            // with the object attached.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeArea(obj.getKey(), toTimestamp(timestamp), reason, getCurrentTrxInfo(privilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check; a filter for another type throws
            // IllegalArgumentException, which the catch below logs and converts to
            // AlleviaException.
            if ((filter != null) && (filter.getObjectType() != IObjectTypes.AREA))
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
        
            DArea[] d = getServer().getProxyFactory().getObjectRetrieval2Proxy().getAreas(
                FilterSupport.getData(filter), null );
            return createObjects(d);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }
    
    public Area createArea(String name) {
        // The area is built from null data, named, given a key from getNextNewKey, and added to
        // the cache before it is ever saved.
        Area newArea = ManagerSupport.createArea(null, getServer());        
        newArea.setName(name);
        DArea d = ManagerSupport.getData(newArea);
        d.setKey(getNextNewKey());
        
        addObjectToCache(newArea);

        return newArea;
    }
    

    public Class getType() {
        return Area.class;
    }
    
    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.AREA);
    }
    
    public List getAuditRevisions(long key, int count) throws AlleviaException {
        try {
            // Each revision returned for the key is wrapped as a new object, with count passed
            // through to the proxy; errors are converted without being logged.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getAreaRevisions(key, (short)1, count, null));
            for (int i = 0; i < results.size(); i++) {
                // Be really really certain that top revision is the same instance as the one in the cache
                if (((Keyed)results.get(i)).isActive()) {
                    results.set(i, getObject(key));
                    break;
                }
            }
            return results;
        } catch (Exception e) {
            throw toAlleviaException(e);
        }
    }
    
    public XRefResults xref(Keyed keyed) throws AlleviaException {
        // Cross-references are looked up by the area's key and the AREA object type.
        return getCrossReferences(keyed.getKey(), IObjectTypes.AREA);
    }    
    
}
