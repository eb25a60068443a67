package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.ActivitySetTask;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.plantops.common.constants.IObjectTypes;

/**
 * Task manager for ActivitySetTask objects, backed by the activity-set-task cache. Retrieval, save
 * and delete are the shared task ones of TaskManager.
 */
public class ActivitySetTaskManager extends TaskManager {

    /**
     * The manager is bound to the site's activity-set-task cache.
     */
    public ActivitySetTaskManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getActivitySetTaskCache());
    }

    /**
     * A new activity set task gets a provisional key from getNextNewKey and is cached before its
     * first save.
     */
    public ActivitySetTask createActivitySetTask(String name) {
        ActivitySetTask task = ManagerSupport.createActivitySetTask(null, getServer());
        task.setName(name);
        // The key is set before addObjectToCache, so the task is cached under its provisional key.
        ManagerSupport.getData(task).setKey(getNextNewKey());
        addObjectToCache(task);
        return task;
    }

    /** Tasks of every kind share object type 163 for cross references. */
    public XRefResults xref(Keyed task) throws AlleviaException {
        return getCrossReferences(task.getKey(), IObjectTypes.TASK);
    }
}
