package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DAbstractChecklist;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The common base of checklists: an ordered list of items, each with a description, up to two
 * check boxes and some data item columns, shown under the headings held here. Subclasses hold
 * the typed data and the item list.
 */
public abstract class AbstractChecklist extends Categorical implements Serializable
{
   protected AbstractChecklist(DAbstractChecklist data, Server server)
   {
      super(data, server);
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
   {
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out) throws IOException
   {
      // The result is unused; the call brings the inner data up to date so the default fields
      // written next hold the current state.
      getInnerData();
      out.defaultWriteObject();
   }

   /** The number of check box columns. */
   public abstract int getCheckboxCount();

   /** One heading per check box column. */
   public abstract String[] getCheckboxHeadings();

   /** The number of data item columns. */
   public abstract int getDataItemCount();

   /** One heading per data item column. */
   public abstract String[] getDataItemHeadings();

   /**
    * Heading of the column that shows each item's name.
    */
   public abstract String getItemHeading();

   /**
    * Heading of the column that shows each item's description.
    */
   public abstract String getDescriptionHeading();

   /**
    * Heading of the column that holds comments.
    */
   public abstract String getCommentHeading();
}
