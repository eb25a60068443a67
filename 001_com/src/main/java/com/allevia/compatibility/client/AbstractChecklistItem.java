package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DAbstractChecklistItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The common base of the items of a checklist: an item with its order in the list, a
 * description and the name of the data it asks for. The owning checklist is the parent.
 */
public abstract class AbstractChecklistItem extends Dependent implements Serializable
{
   protected AbstractChecklistItem(DAbstractChecklistItem data, Categorical parent)
   {
      super(data, parent);
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
   {
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out) throws IOException
   {
      // The result is unused; the call updates the inner data before the default fields are
      // written.
      getInnerData();
      out.defaultWriteObject();
   }

   /**
    * Name of the item as shown under the checklist's item heading.
    */
   public abstract String getItemName();

   public abstract String getDescription();

   /**
    * Name of the data item this checklist item asks for.
    */
   public abstract String getDataItemName();

   /** The position of the item in its checklist. */
   public abstract int getItemOrder();
}
