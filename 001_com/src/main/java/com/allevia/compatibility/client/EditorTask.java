package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DEditorTask;
import com.allevia.plantops.common.dataobjects.DTask;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class provides access to an editor task, an ordered collection
 * of editor task items that specify a series of edits.
 */
public class EditorTask extends Task implements Serializable
{
   /**
    * Type code 159 marks a task as an editor task; EditorTaskFilter filters on the same code.
    */
   protected EditorTask(Server s)
   {
      super(s);
      setTaskType(IObjectTypes.EDITOR_TASK);
   }


   protected EditorTask(DEditorTask info, Server s)
   {
      super(info, s);
   }


   /**
    * Registers the deserialized task in the default server's editor task cache.
    */
   private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
      ServerImpl.getDefaultServer().getEditorTaskManager().addObjectToCache(this);
   }


   private void writeObject(ObjectOutputStream oos) throws IOException
   {
      getInnerData();
      oos.defaultWriteObject();
   }


   public String getClassType()
   {
      return "EditorTask";
   }


   /**
    * This method allocates a new <code>TaskItem</code> and adds it to this task.
    * @param editObjectClassName The string representation of the class that
    * this will edit.
    * @return The new <code>TaskItem</code>.
    */
   public synchronized TaskItem createNewEditorTaskItem(String editObjectClassName)
   {
      // The item is created with no data and this task as its owner.
      TaskItem item = ManagerSupport.createTaskItem(null, this);
      item.setClassName(editObjectClassName);
      // The task is flagged as having changed items so that a save writes the new item.
      taskItemDepListSupport.addObject(item);
      ( (DTask) getInnerData()).setTaskItemChanged(true);
      return item;
   }


   /**
    * When <code>true</code> this flag indicates that the user's
    * confirmation should be obtained before deleting.
    */
   public synchronized boolean getConfirmOnDelete()
   {
      DTask data = (DTask) getInnerData();
      return data.isConfirmOnDelete();
   }


   /**
    * @see #getConfirmOnDelete
    */
   public synchronized void setConfirmOnDelete(boolean confirmOnDelete)
   {
      DTask data = (DTask) getInnerData();
      boolean old = data.isConfirmOnDelete();
      data.setConfirmOnDelete(confirmOnDelete);
      firePropertyChange("confirmOnDelete", old, confirmOnDelete);
   }
}
