/*
 * Maps task data objects to client Task wrappers and persists them through
 * getObjectRetrieval2Proxy and getObjectStorage2Proxy. A plain DTask from the server is rebuilt as
 * an editor, activity-set or form task according to its task type, and only then wrapped, so
 * callers receive a typed task. Saving writes the returned object key onto the task. When the
 * counts line up, it also writes the returned child keys onto the task items and display items and
 * points each one back at the parent task. Proxy failures are logged and rethrown as
 * AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Task;
import com.allevia.compatibility.client.TaskFilter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITaskFilterAttributes;
import com.allevia.plantops.common.dataobjects.DActivitySetTask;
import com.allevia.plantops.common.dataobjects.DEditorTask;
import com.allevia.plantops.common.dataobjects.DFormTask;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLongArray;
import com.allevia.plantops.common.dataobjects.DTask;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Manager for tasks.
 */
public class TaskManager extends ObjectManager {
    /**
     * Unlike the subroutine and task-group managers, the cache is supplied by the caller rather
     * than taken from the site cache.
     */
    public TaskManager(ServerImpl server, ClientCache objectsCache) {
        super(server, objectsCache);
    }

    /**
     * The specific task classes are tested first so they are wrapped directly; only a DTask that
     * matched none of them goes through conversion.
     */
    protected Keyed createObject(Object myObj) {
        if (myObj instanceof DActivitySetTask) {
            return ManagerSupport.createActivitySetTask((DActivitySetTask) myObj, getServer());
        }
        if (myObj instanceof DEditorTask) {
            return ManagerSupport.createEditorTask((DEditorTask) myObj, getServer());
        }
        if (myObj instanceof DFormTask) {
            return ManagerSupport.createFormTask((DFormTask) myObj, getServer());
        }
        if (myObj instanceof DTask) {
            // A plain DTask is converted to its specific subclass and dispatched again; if its
            // type code is not mapped, the same object returns and is rejected as unsupported.
            DTask converted = convertToExplicitTask((DTask) myObj);
            if (converted == myObj) {
                throw new IllegalArgumentException(myObj.getClass().getName());
            }
            // Recursion stops after one step, because convertToExplicitTask returns a new
            // DEditorTask, DActivitySetTask or DFormTask, each caught by a check above.
            return createObject(converted);
        }
        if (myObj != null) {
            throw new IllegalArgumentException(myObj.getClass().getName());
        }
        return null;
    }

    protected void updateObject(Keyed myObj, Keyed source) {
        if (myObj instanceof Task && source instanceof Task) {
            DTask myData = ManagerSupport.getData((Task) source);
            ManagerSupport.setData((Task) myObj, myData);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // A null result from the proxy passes through createObject and comes back as null.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getTaskByKey(key, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getTaskByName(name, null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        if (keys == null || keys.isEmpty()) {
            return new Vector();
        }
        Filter f = new TaskFilter(getServer());
        // Searches the KEY attribute with operator code 2 over the whole list, so one filtered
        // call fetches every requested key.
        f.addSearchBy(ITaskFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(f);
    }

    /**
     * Retrieves objects using a server-side filter.
     *
     * @param pFilter
     *                Filter containing search criteria
     * @return Vector of retrieved objects.
     * @throws AlleviaException
     */
    protected Vector retrieveObjectsFromDB(Filter pFilter) throws AlleviaException {
        try {
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getTasks(FilterSupport.getData(pFilter), null));
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, pFilter);
        }
    }

    /**
     * Picks the subclass from getTaskType; for example, type EDITOR_TASK yields a new DEditorTask.
     * Null and unmapped types return the input itself, which createObject then rejects as
     * unsupported.
     */
    protected DTask convertToExplicitTask(DTask task) {
        if (task == null)
            return task;

        DTask newTask = null;
        if (task.getTaskType() == IObjectTypes.EDITOR_TASK) {
            newTask = new DEditorTask();
        } else if (task.getTaskType() == IObjectTypes.ACTIVITY_SET_TASK) {
            newTask = new DActivitySetTask();
        } else if (task.getTaskType() == IObjectTypes.FORM_TASK) {
            newTask = new DFormTask();
        } else {
            return task;
        }

        try {
            // BeanUtils copies matching bean properties from the plain task onto the new subclass
            // instance. If copying throws, the exception is only logged and the new object is
            // still returned.
            BeanUtils.copyProperties(newTask, task);
        }
        catch (Exception pEx) {
            EventLog.logException(pEx, this, "createDTask_(" + task.getKey() + ")");
        }
        return newTask;
    }

    protected void deleteFromDB(Keyed toDelete, Calendar changeDate, String comment, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorage2Proxy().removeTask(toDelete.getKey(), toTimestamp(changeDate), comment, getCurrentTrxInfo(pAccessPrivilege));
        } catch (Exception e) {
            EventLog.logException(e, this, "deleteFromDB(" + toDelete.getKey() + ")");
            throw toAlleviaException(e, toDelete);
        }
    }

    protected long saveToDB(Keyed toSave, Calendar changeDate, String comment, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            DTask data = ManagerSupport.getData((Task) toSave);
            // Storage answers with a key set holding the task's own key plus arrays of child keys.
            DKeySet keys = getServer().getProxyFactory().getObjectStorage2Proxy().saveTask(data, toTimestamp(changeDate), comment, getCurrentTrxInfo(pAccessPrivilege));
            data.setKey(keys.getObjectKey());
            DLongArray[] childKeys = keys.getItemKeys();


            // childKeys[0] holds task item keys and childKeys[1] display item keys, matched by
            // position. Keys are applied only when both sides are non-null, non-empty and equal in
            // length. For example, three task items and returned keys [41, 42, 43] give item 0 key
            // 41, item 1 key 42 and item 2 key 43, each also taking the saved task's key.
            if (null != childKeys && childKeys.length > 0) {
                DLongArray taskItems = childKeys[0];
                if (data.getTaskItems() != null && taskItems != null && taskItems.getLongArray() != null && taskItems.getLongArray().length > 0 && data.getTaskItems().length == taskItems.getLongArray().length) {
                    for (int i = 0; i < taskItems.getLongArray().length; i++) {
                        data.getTaskItems()[i].setKey(taskItems.getLongArray()[i]);
                        data.getTaskItems()[i].setTaskKey(data.getKey());
                    }
                }
                DLongArray displayItems = childKeys[1];
                if (data.getDisplayItems() != null && displayItems != null && displayItems.getLongArray() != null && displayItems.getLongArray().length > 0 && data.getDisplayItems().length == displayItems.getLongArray().length) {
                    for (int i = 0; i < displayItems.getLongArray().length; i++) {
                        data.getDisplayItems()[i].setKey(displayItems.getLongArray()[i]);
                        data.getDisplayItems()[i].setTaskKey(data.getKey());
                    }
                }
            }



            // Returns the key just set from keys.getObjectKey(), not a value re-read from storage.
            return data.getKey();

        } catch (Exception ex) {
            EventLog.logException(ex, this, "saveToDB(" + toSave.toString() + ")");
            throw toAlleviaException(ex, toSave);
        }
    }

    /**
     * Assigns keys by position only when both arrays are present and their lengths match;
     * otherwise the objects are left untouched.
     */
    private void setKeys(DKeyed[] pO, DLongArray pKeys) {
        if (pO == null || pKeys == null || (pO.length != pKeys.getLongArray().length)) {
            return;
        }
        for (int k=0; k<pKeys.getLongArray().length; k++) {
            pO[k].setKey(pKeys.getLongArray()[k]);
        }
    }

}
