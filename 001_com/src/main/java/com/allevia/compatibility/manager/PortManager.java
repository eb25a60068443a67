/*
 * Keeps Port objects for a site by filling in the hooks ObjectManager calls: turning back-end
 * DPort data into Port wrappers, copying data between instances, and reading, saving and removing
 * ports through the storage and retrieval proxies. The single-object lookups build a PortFilter
 * and go through the filter-based retrieveObjectsFromDB, which checks the filter's object type
 * before asking the proxy. The DB methods log failures to EventLog with the key or name involved
 * and rethrow them through toAlleviaException. It also answers audit requests (revision count,
 * revision list, cross references) and collects the DPort data of the ports owned by a connectable
 * object.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.IConnectable;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.client.PortFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPortFilterAttributes;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages all cacheing, retrieval, and persistence of port
 * information to and from the server.
 */
public class PortManager extends ObjectManager implements IAuditManager
{
    public PortManager(ServerImpl server)
    {
        // The site's port cache is handed to the base class, which holds the Port objects this
        // manager builds.
        super(server,server.getSiteCache().getPortCache());
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#createObject(java.lang.Object)
     */
    protected Keyed createObject(Object data)
    {
        // Null data gives null rather than an exception; any type other than DPort is rejected
        // with its class name as the message.
        if (data instanceof DPort)
        {
            return ManagerSupport.createPort((DPort)data,getServer());
        }
        else if (data != null)
        {
            throw new IllegalArgumentException(data.getClass().getName());
        }
        return null;
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#updateObject(
     * com.allevia.compatibility.client.Keyed, 
     * com.allevia.compatibility.client.Keyed)
     */
    protected void updateObject(Keyed port, Keyed obj)
    {
        // Only when both are Ports is obj's DPort copied into port; port keeps its identity and
        // takes the new data, and mismatched types are silently ignored.
        if ((port instanceof Port) && (obj instanceof Port))
        {
            DPort data = ManagerSupport.getData((Port)obj);
            ManagerSupport.setData((Port)port,data);
        }
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(long)
     */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
    {
        try
        {           
            // A key lookup is run as a filter query; if nothing matches, null is returned, and if
            // several match, only the first is used.
            PortFilter filter = new PortFilter(getServer());
            filter.forKeyEqualTo(key);

            Vector results = retrieveObjectsFromDB(filter);

            return results.isEmpty() ? null : (Port) results.get(0);
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(java.lang.String)
     */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
    {
        try
        {           
            PortFilter filter = new PortFilter(getServer());
            // Same as the key lookup but matching on name: no match gives null, several give the
            // first.
            filter.forNameEqualTo(name);
            
            Vector results = retrieveObjectsFromDB(filter);
            
            return results.isEmpty() ? null : (Port) results.get(0);
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(java.util.List)
     */
    protected Vector retrieveObjectsFromDB(List keys)
    throws AlleviaException
    {
        // A null or empty key list returns an empty Vector without any server call.
        if ((keys==null) || keys.isEmpty())
        {
            return new Vector();
        }
        Filter thisFilter = new PortFilter(getServer());
        // The whole key list goes into one criterion, using the same (2, 2) pair as the
        // persistent object manager.
        thisFilter.addSearchBy(
                IPortFilterAttributes.KEY, (short) 2, keys);        
        return retrieveObjectsFromDB(thisFilter);
    }

    /**
     * Saves an instance of a Port to the back end.
     * 
     * @param   port
     * @param   userDateTime is the date/time for the event record.
     * @param   userId is the user ID for the event record.
     * @param   accessId is the user access ID for the event record.
     * 
     * @return the key of the saved item. 
     */
    protected long saveToDB(
            Keyed port, 
            Calendar userDateTime, 
            String userId, 
            AccessPrivilege accessId) throws AlleviaException
    {
        try
        {           
            // A port still marked new is refused with error code "9204" and its name before any
            // data is sent, so ports cannot be first created through this save path.
            if (port.isNew())
            {
                throw ErrorHandling.createAlleviaException(
                        "9204",
                        new String[]{port.getName()},port.getServerImpl());          
            }
            DPort data = ManagerSupport.getData((Port)port);
            // savePort returns the stored data, which replaces the port's data; the key returned
            // below is then read from the port, so it reflects whatever the back end stored.
            DPort savedData = getServer().getProxyFactory().
                getObjectStorage2Proxy().savePort(
                        data,
                        this.toTimestamp(userDateTime),
                        userId,
                        getCurrentTrxInfo(accessId));
            ManagerSupport.setData((Port)port,savedData);
            return port.getKey();
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"saveToDB(" +
                    port.getName() + ")");
            throw toAlleviaException(ex,port);
        }
    }

    /**
     * Deletes the persistent data representation of a port
     * from the database.  
     * 
     * @param   userDateTime is the date/time for the transaction record.
     * @param   userId is the user ID for the transaction record.
     */
    protected void deleteFromDB(
            Keyed port, 
            Calendar userDateTime, 
            String userId, 
            AccessPrivilege accessId) throws AlleviaException
    {
        try
        {           
            // Only the key is sent; the port's other data plays no part in the removal.
            getServer().getProxyFactory().getObjectStorage2Proxy().
                removePort(
                        port.getKey(),
                        this.toTimestamp(userDateTime),
                        userId,
                        getCurrentTrxInfo(accessId));
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"deleteFromDB(" +
                    port.getKey() + ")");
            throw toAlleviaException(ex,port);
        }
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectsFromDB(com.allevia.compatibility.client.Filter)
     */
    protected Vector retrieveObjectsFromDB(Filter filter)
    throws AlleviaException
    {
        try
        {
            // A null filter skips the type check and goes to FilterSupport.getData as is; a filter
            // for another object type throws IllegalArgumentException, which the catch below also
            // converts.
            if ((filter != null) && 
                (filter.getObjectType() != IObjectTypes.PORT))
            {
                throw new IllegalArgumentException(
                        "Invalid type: " + filter.getObjectType());
            }
            DPort[] datas = 
               getServer().getProxyFactory().getObjectRetrieval2Proxy().
                   getPorts(FilterSupport.getData(filter),null);
            return createObjects(datas);            
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"retrieveObjectsFromDB(...)");
            throw toAlleviaException(ex,filter);
        }
    }

    /**
     * Gets all persistent data object DPorts for which the specified IConnectable
     * instance is the owner.
     */
    public DPort[] getDPortsForOwner(IConnectable parent) throws AlleviaException
    {
        try
        {
            // The parent must also implement Keyed, or the cast fails and is converted to a
            // AlleviaException.
            Keyed parentObj = (Keyed)parent;
            // An unsaved parent yields null rather than an empty array, as does a parent with no
            // ports, so callers must check for null.
            if (parentObj.isNew())
            {
                // return nothing
                return null;
            }
            PortFilter filter = new PortFilter(parentObj.getServer());
            // Matching on both owner key and owner type, the type derived from the parent's class
            // type via DataTypeMapper, keeps owners of different types that share a key apart.
            filter.forOwnerKeyEqualTo(parentObj.getKey());
            filter.forOwnerTypeEqualTo(
                    DataTypeMapper.getObjectTypeByClassName(
                            parentObj.getClassType()));
            
            List parentPorts = getObjects(filter);
            if (parentPorts.isEmpty())
            {
                return null;
            }
            // The array keeps the order of the list from getObjects, one DPort per Port.
            DPort[] comboData = new DPort[parentPorts.size()];
            for (int counter=0;counter<comboData.length;counter++)
            {
                comboData[counter] = 
                    ManagerSupport.getData((Port)parentPorts.get(counter));
            }
            return comboData;
        }
        catch (Exception ex)
        {
            EventLog.logException(ex,this,"getDPortsForOwner()");
            throw toAlleviaException(ex);
        }
    }
    
    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.IAuditManager#getType()
     */
    public Class getType()
    {
        return Port.class;
    }
    
    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.IAuditManager#getAuditRevisionCount(long)
     */
    public long getAuditRevisionCount(long portKey) throws AlleviaException
    {
        return getObjectRevisionCount(portKey,IObjectTypes.PORT);
    }
    
    /* (non-Javadoc)
     * @see com.allevia.compatibility.manager.IAuditManager#getAuditRevisions(long, int)
     */
    public List getAuditRevisions(long key, int requestedRevisions) 
    throws AlleviaException
    {
        try
        {
            // Revisions are fetched with the short flag 1 and the requested count, then wrapped as
            // Port objects by createObjects.
            List revisions = createObjects(getServer().getProxyFactory().
                    getObjectRevisionRetrievalProxy().getPortRevisions(key,
                            (short) 1,
                            requestedRevisions,
                            null));
            
            // the active revision is replaced by the current object
            for (int counter=0;counter<revisions.size();counter++)
            {
                // Only the first revision marked active is swapped for getObject(key), so the list
                // shows the current object in its place; later active entries, if any, stay as
                // they are.
                if (((Keyed)revisions.get(counter)).isActive())
                {
                    revisions.set(counter,getObject(key));
                    break;
                }
            }     
            return revisions;
        }
        catch (Exception ex)
        {
            // Unlike the other methods, failures here are converted without an EventLog entry.
            throw toAlleviaException(ex);
        }
    }
    
    /**
     * Gets the cross references of the given port.
     */
    public XRefResults xref(Keyed wrapper) throws AlleviaException
    {
        // Cross references are looked up by the wrapper's key with the PORT object type, whatever
        // the wrapper's own class.
        return getCrossReferences(wrapper.getKey(),IObjectTypes.PORT);
    }
}
