package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DActivitySetTask;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A task whose items are activity sets to run; besides task items it carries the display items
 * that Task sets up for type 158.
 */
public class ActivitySetTask extends Task implements Serializable
{
   /**
    * Type code 158 marks a task as an activity set task; ActivitySetTaskFilter filters on the
    * same code. Setting the type before the display list is built gives the new task its
    * (empty) display item list.
    */
   protected ActivitySetTask(Server s)
   {
      super(s);
      setTaskType(IObjectTypes.ACTIVITY_SET_TASK);
      activitySetTaskInitialize(null);
   }

   protected ActivitySetTask(DActivitySetTask info, Server s)
   {
      // Unlike the other constructor, this one neither sets the task type nor calls
      // activitySetTaskInitialize.
      super(info, s);
   }

   /**
    * Registers the deserialized task in the default server's activity set task cache.
    */
   private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
      // Unlike ActivitySet, no element lists are rebuilt here; the task is cached right after the
      // default read.
      ServerImpl.getDefaultServer().getActivitySetTaskManager().addObjectToCache(this);
   }

   private void writeObject(ObjectOutputStream oos) throws IOException
   {
      // Brings the data object up to date before the default write.
      getInnerData();
      oos.defaultWriteObject();
   }

   public String getClassType()
   {
      return "ActivitySetTask";
   }
}
