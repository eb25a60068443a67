/*
 * A Task of task type FORM_TASK that registers itself in the default server's form task cache when
 * deserialized and can add task items pointing at a named form.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DFormTask;
import com.allevia.plantops.common.dataobjects.DTask;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FormTask extends Task implements Serializable {


  protected FormTask(Server server) {
    super(server);
    // Only a newly built task sets its type; the data-object constructor keeps whatever the
    // DFormTask carries.
    setTaskType(IObjectTypes.FORM_TASK);
  }
  protected FormTask(DFormTask object, Server server) {
    super(object, server);
  }

  // Serialization Methods

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
    // Registration follows defaultReadObject so the cached instance already has its fields
    // restored.
    ServerImpl.getDefaultServer().getFormTaskManager().addObjectToCache(this);
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    getInnerData();
    stream.defaultWriteObject();
  }

  @Override
  public String getClassType() {
    return "FormTask";
  }
  
  public synchronized TaskItem createNewFormTaskItem(String formName) {
    TaskItem taskItem = ManagerSupport.createTaskItem(null, this);
    try {
      // If the form lookup throws, the error is swallowed and the item is still added with neither
      // key nor name, because setFormName only runs after the key is stored.
      taskItem.setFormKey(ServerImpl.getDefaultServer().getFormManager().getObject(formName).getKey());
      taskItem.setFormName(formName);
    } catch (Exception e) {
    }	
    taskItemDepListSupport.addObject(taskItem);
    ((DTask) getInnerData()).setTaskItemChanged(true);
    return taskItem;
  }  
}
