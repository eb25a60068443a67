/*
 * Manages LogItem objects for reading only, fetching DLogItem records through the server's system
 * proxy by key, name, key list or filter. Each record is wrapped into a LogItem through
 * createObject. Both saveToDB overloads throw UnsupportedOperationException, and deleteFromDB does
 * nothing. createLogItem still builds a cached LogItem with a key from getNextNewKey, but saveToDB
 * cannot store it.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.LogItem;
import com.allevia.compatibility.client.LogItemFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DLogItem;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class LogItemManager extends ObjectManager {

    public LogItemManager(ServerImpl server) 
        { super(server, server.getSiteCache().getLogItemCache()); }

    public LogItem createLogItem(String name) {
        // A null data record is passed, so the new log item starts with no stored data. It then
        // receives a name, a temporary key and a place in the site log item cache.
        LogItem logitem = ManagerSupport.createLogItem(null, getServer());
        logitem.setName(name);
        DLogItem plogitem = ManagerSupport.getData(logitem);
        plogitem.setKey(getNextNewKey());
        addObjectToCache(logitem);
        return logitem;
    }

    /* from ObjectManager */
    protected Keyed createObject(Object dataObject) {
        // A null record becomes null, and any non-DLogItem record is rejected with its class name
        // as the message.
        if (dataObject instanceof DLogItem)
            return ManagerSupport.createLogItem((DLogItem)dataObject, getServer());
        else if (dataObject != null)
            throw new IllegalArgumentException(dataObject.getClass().getName());
        else
            return null;
    }
    
    /* methods from ObjectManager */
    public Class getType() {
        return LogItem.class;
    }
    
    /* from ObjectManager */
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getSystemProxy().getLogItemByKey(key, null));
        } catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }
    
    /* from ObjectManager */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter skips this check. A filter for any type other than LOG_ITEM is
            // rejected, then logged and converted with the filter attached.
            if (filter != null && 
                filter.getObjectType() != IObjectTypes.LOG_ITEM)
                throw new IllegalArgumentException("Invalid type: " + 
                        filter.getObjectType());
            
            return createObjects(getServer().getProxyFactory().getSystemProxy()
                    .getLogItems(FilterSupport.getData(filter), null));
        } catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }
    
    /* from ObjectManager */
    protected Vector retrieveObjectsFromDB(List keys)
        throws AlleviaException {
        // A null or empty key list returns an empty Vector without a server call.
        if (keys == null || keys.isEmpty())
            return new Vector();
        Filter filter = new LogItemFilter(getServer());
        // The key list is placed in a LogItemFilter using literal attribute and operator codes,
        // then sent through the filter overload and its type check.
        filter.addSearchBy((short) 2, (short) 2, keys);
        return retrieveObjectsFromDB(filter);
    }
    
    /* from ObjectManager */
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getSystemProxy().getLogItemByName(name, null));
        } catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /* from ObjectManager */
    public long saveToDB(Keyed obj, Calendar timestamp, String plantOpsVersion, AccessPrivilege empKey)
            throws AlleviaException {
        // Saving log items is not supported.
        throw new UnsupportedOperationException();
    }

    /**
     * This overload, which takes the raw record, is unsupported as well.
     */
    public long saveToDB(DLogItem logitem) {
        // Saving log items is not supported.
        throw new UnsupportedOperationException();
    }

    /* from ObjectManager */
    protected void deleteFromDB(Keyed o, Calendar timestamp, String plantOpsVersion, AccessPrivilege empKey) throws AlleviaException {
        // Log items are not deleted.
    }    

    /* from ObjectManager */
    protected void updateObject(Keyed oldObj, Keyed newObj) {
        // The old instance takes newObj's data record. A pair that is not two LogItems is ignored
        // without an error.
        if ((oldObj instanceof LogItem) && (newObj instanceof LogItem)) {
            DLogItem plogitem = ManagerSupport.getData((LogItem)newObj);
            ManagerSupport.setData((LogItem)oldObj, plogitem);
        }
    }

    public XRefResults xref(Keyed obj) throws AlleviaException {
        // Cross-references are looked up by the object's key with the LOG_ITEM type code.
        return getCrossReferences(obj.getKey(), IObjectTypes.LOG_ITEM);
    }
}
