package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.EditorTask;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.plantops.common.constants.IObjectTypes;

/**
 * Task manager for EditorTask objects, backed by the editor-task cache. Retrieval, save and
 * delete are the shared task ones of TaskManager.
 */
public class EditorTaskManager extends TaskManager {

    /**
     * The cache passed to TaskManager decides which objects this manager holds and looks up.
     */
    public EditorTaskManager(ServerImpl svr) {
        super(svr, svr.getSiteCache().getEditorTaskCache());
    }

    /**
     * A new editor task gets a provisional key from getNextNewKey and is cached before its first
     * save, so lookups by key find this instance until the server key replaces it.
     */
    public EditorTask createEditorTask(String name) {
        EditorTask task = ManagerSupport.createEditorTask(null, getServer());
        task.setName(name);
        // The key is set before addObjectToCache so the object is cached under its provisional
        // key.
        ManagerSupport.getData(task).setKey(getNextNewKey());
        addObjectToCache(task);
        return task;
    }

    /** Tasks of every kind share object type 163 for cross references. */
    public XRefResults xref(Keyed task) throws AlleviaException {
        // Only the key of task is read, so any Keyed carrying a task key can be passed.
        return getCrossReferences(task.getKey(), IObjectTypes.TASK);
    }
}
