/*
 * Manages form tasks against the site cache's form-task cache, reusing the inherited task-manager
 * behaviour. It adds only two things: creating a named, cached form task with a temporary key, and
 * a cross-reference lookup under the TASK object type.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.FormTask;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.plantops.common.constants.IObjectTypes;

public class FormTaskManager extends TaskManager {

    public FormTaskManager(ServerImpl iAm) {
        super(iAm, iAm.getSiteCache().getFormTaskCache());
    }
    
    /***********************************************************************************************
     * OBJECT MANAGER METHODS >>>> Framework Impl
     **********************************************************************************************/
    public FormTask creatFormTask(String formTaskName) {
        // The new task is named, given a temporary key from getNextNewKey and cached before it is
        // returned, so later lookups in the cache find it before it has ever been saved.
        FormTask newFormTask = ManagerSupport.createFormTask(null, getServer());
        newFormTask.setName(formTaskName);
        ManagerSupport.getData(newFormTask).setKey(getNextNewKey());
        addObjectToCache(newFormTask);
        return newFormTask;
    }

    /***********************************************************************************************
     * Cross-Reference methods >>>> Framework Impl
     **********************************************************************************************/
    public XRefResults xref(Keyed o) throws AlleviaException {
        // Form tasks are cross-referenced under the general TASK object type, not a form-specific
        // one.
        return getCrossReferences(o.getKey(), IObjectTypes.TASK);
    }
}
