/*
 * Connects Station client objects to the older retrieval, storage and revision proxies, and hands
 * the site's station cache to ObjectManager. Lookups by key, name, key list or filter all turn
 * DStation records into Station objects through createObject. A key-list lookup is rewritten as a
 * key filter and runs through the filter path. Saves and deletes pass the station's key, a
 * timestamp built from the Calendar and transaction info built from the access privilege. The
 * audit methods return revision counts, revision lists and cross-references for the STATION object
 * type.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Station;
import com.allevia.compatibility.client.StationFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IStationFilterAttributes;
import com.allevia.plantops.common.dataobjects.DStation;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class StationManager extends ObjectManager implements IAuditManager
{
    public StationManager(ServerImpl server)
    {
        super(server, server.getSiteCache().getStationCache());
    }

    /**
     * A DStation becomes a Station and null stays null. Any other type raises
     * IllegalArgumentException naming its class.
     */
    protected Keyed createObject(Object o)
    {
        Keyed generic;
        if(o instanceof DStation)
            generic = ManagerSupport.createStation((DStation)o, getServer());
        else
            if(o != null)
                throw new IllegalArgumentException(o.getClass().getName());
            else
                generic = null;
        return generic;
    }

    protected void updateObject(Keyed destination, Keyed source)
    {
        if((destination instanceof Station) && (source instanceof Station))
        {
            DStation data = ManagerSupport.getData((Station)source);
            ManagerSupport.setData((Station)destination, data);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
    {
        try
        {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getStationByKey(key, null));
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
    {
        try
        {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getStationByName(name, null));
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * A null or empty list returns an empty Vector without any remote call. Otherwise the keys are
     * passed as one KEY search, so the stations come back from the filter overload below.
     */
    protected Vector retrieveObjectsFromDB(List list) throws AlleviaException
    {
        if(list == null || list.isEmpty())
            return new Vector();
        StationFilter filter = new StationFilter(getServer());
        filter.addSearchBy(IStationFilterAttributes.KEY, (short)2, list);
        return retrieveObjectsFromDB(filter);
    }

    /**
     * Whatever key the storage proxy returns is written into the station's own record when it
     * differs. The in-memory object then carries the key the store assigned, and that same key is
     * returned.
     */
    protected long saveToDB(Keyed o, Calendar now, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        try
        {
            DStation data = ManagerSupport.getData((Station)o);
            long key = getServer().getProxyFactory().getObjectStorageProxy().saveStation(data, toTimestamp(now), reason, getCurrentTrxInfo(privilege));
            if(data.getKey() != key)
                data.setKey(key);
            return key;
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "saveToDB(" + o.getName() + ")");
            throw toAlleviaException(e, o);
        }
    }

    protected void deleteFromDB(Keyed o, Calendar now, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        try
        {
            getServer().getProxyFactory().getObjectStorageProxy().removeStation(o.getKey(), toTimestamp(now), reason, getCurrentTrxInfo(privilege));
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "deleteFromDB(" + o.getKey() + ")");
            throw toAlleviaException(e, o);
        }
    }

    /**
     * A null filter is passed through as it is. A filter for another object type raises
     * IllegalArgumentException, which is logged and converted along with remote failures.
     */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
    {
        try
        {
            if(filter == null || filter.getObjectType() == IObjectTypes.STATION)
            {
                DStation dstationarray[] = getServer().getProxyFactory().getObjectRetrievalProxy().getStations(FilterSupport.getData(filter), null);
                return createObjects(dstationarray);
            } else
            {
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            }
        }
        catch(Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    /**
     * Unlike createStateProxy, this applies no fallback for a null name. The key comes from
     * getNextNewKey, and the station is cached before it is ever saved.
     */
    public Station createStation(String name)
    {
        Station station = ManagerSupport.createStation(null, getServer());
        station.setName(name);
        ManagerSupport.getData(station).setKey(getNextNewKey());
        addObjectToCache(station);
        return station;
    }  
    public Class getType()
    {
        return com.allevia.compatibility.client.Station.class;
    }

    public long getAuditRevisionCount(long key) throws AlleviaException
    {
        return getObjectRevisionCount(key, IObjectTypes.STATION);
    }
    /**
     * Fetches up to count revisions, then replaces only the first active entry with the current
     * object from getObject(key). For example, with revisions [inactive, active, active], index 1
     * is replaced and index 2 is kept.
     */
    public List getAuditRevisions(long key, int count) throws AlleviaException
    {
        try
        {
            List list = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getStationRevisions(key, (short)1, count, null));
            for(int i = 0; i < list.size(); i++)
                if(((Keyed)list.get(i)).isActive())
                {
                    list.set(i, getObject(key));
                    break;
                }
            return list;
        }
        catch(Exception e)
        {
            throw toAlleviaException(e);
        }
    }

    /**
     * Cross-references are looked up by the keyed object's key, under the STATION object type.
     */
    public XRefResults xref(Keyed key) throws AlleviaException
    {
        return getCrossReferences(key.getKey(), IObjectTypes.STATION);
    }  






}
