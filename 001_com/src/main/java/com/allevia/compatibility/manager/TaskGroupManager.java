/*
 * Bridges DTaskGroup data objects from the server's retrieval and storage proxies to client
 * TaskGroup objects held in the site task-group cache. A group made by creatTaskGroup gets a key
 * from getNextNewKey and is cached before any save. saveToDB later swaps that key for the one
 * storage returns and pushes it onto the group's task relationships. Lookups by key, name, key
 * list or filter all end in createObject. Proxy failures are logged to EventLog and rethrown as
 * AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.TaskGroup;
import com.allevia.compatibility.client.TaskGroupFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITaskGroupFilterAttributes;
import com.allevia.plantops.common.dataobjects.DTaskGroup;
import com.allevia.plantops.common.dataobjects.DTaskGroupTaskRelationship;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Entity manager for Task Groups
 */
public class TaskGroupManager extends ObjectManager {
	public TaskGroupManager(ServerImpl server) {
		super(server, server.getSiteCache().getTaskGroupCache());
	}

    /**
     * The object is cached under the key from getNextNewKey; saveToDB replaces it once storage
     * returns a different key.
     */
    public TaskGroup creatTaskGroup(String name) {
        TaskGroup myObj = ManagerSupport.createTaskGroup((DTaskGroup) null, getServer());
        myObj.setName(name);
        ManagerSupport.getData(myObj).setKey(getNextNewKey());
        addObjectToCache(myObj);
        return myObj;
    }

    /**
     * Null input yields null, so a lookup that finds nothing returns null; any type other than
     * DTaskGroup is rejected, with its class name as the message.
     */
    protected Keyed createObject(Object source) {
        if (source instanceof DTaskGroup)
            return ManagerSupport.createTaskGroup((DTaskGroup) source, getServer());
        if (source != null)
            throw new IllegalArgumentException(source.getClass().getName());
        return null;
    }

    /**
     * Hands the source's DTaskGroup to dest through ManagerSupport; pairs that are not both
     * TaskGroup are left unchanged.
     */
    protected void updateObject(Keyed dest, Keyed source) {
        if (dest instanceof TaskGroup && source instanceof TaskGroup) {
            DTaskGroup myData = ManagerSupport.getData((TaskGroup) source);
            ManagerSupport.setData((TaskGroup) dest, myData);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // A null result from the proxy passes through createObject and comes back as null.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getTaskGroupByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getTaskGroupByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    /**
     * An empty or null key list returns an empty Vector with no server call.
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if (keys == null || keys.isEmpty())
            return new Vector();
        Filter f = new TaskGroupFilter(getServer());
        // Searches the KEY attribute with operator code 2 over the whole list, so one filtered
        // call fetches every requested key.
        f.addSearchBy(ITaskGroupFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(f);
    }

    protected Vector retrieveObjectsFromDB(Filter pFilter) throws AlleviaException {
        try {
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getTaskGroups(FilterSupport.getData(pFilter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, pFilter);
        }
    }

    protected void deleteFromDB(Keyed object, Calendar changeDate, String comment, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            // Deletion goes by key only; changeDate is converted by toTimestamp and passed along
            // with the comment and transaction info.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeTaskGroup(object.getKey(), toTimestamp(changeDate), comment, getCurrentTrxInfo(pAccessPrivilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")");
            throw toAlleviaException(e, object);
        }
    }

    protected long saveToDB(Keyed toSave, Calendar changeDate, String comment, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            DTaskGroup data = ManagerSupport.getData((TaskGroup) toSave);
            long id = getServer().getProxyFactory().getObjectStorage2Proxy().saveTaskGroup(data, toTimestamp(changeDate), comment, getCurrentTrxInfo(pAccessPrivilege));
            // If storage kept the existing key, as on an update, nothing else needs changing and
            // the method returns early.
            if (data.getKey() == id)
                return id;
            // When the key changes, e.g. a getNextNewKey value replaced by 5012, each
            // relationship's task-group key is also set to 5012 so the children point at the
            // stored group; a null relationship array is skipped by the loop condition.
            data.setKey(id);
            DTaskGroupTaskRelationship[] rel = data.getTaskGroupTaskRelationships();
            for (int i = 0; rel != null && i < rel.length; i++)
                rel[i].setTaskGroupKey(id);
            return id;
        } catch (Exception ex) {
            EventLog.logException(ex, this, "saveToDB(" + toSave.getName() + ")");
            throw toAlleviaException(ex, toSave);
        }
    }

    /**
     * Cross references are looked up by the object's key under the TASK_GROUP type code.
     */
    public XRefResults xref(Keyed pKeyed) throws AlleviaException {
        return super.getCrossReferences(pKeyed.getKey(), IObjectTypes.TASK_GROUP);
    }
}
