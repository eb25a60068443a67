package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Used to specify filter criteria for <code>EditorTask</code> objects.
 * @see Filter
 */
public class EditorTaskFilter extends TaskFilter implements Serializable
{
   public EditorTaskFilter(Server s)
   {
      super(s);
   }


   private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
   }


   private void writeObject(ObjectOutputStream oos) throws IOException
   {
      getInnerData();
      oos.defaultWriteObject();
   }


   /**
    * The <code>exec</code> method applies this <code>Filter</code> to the database,
    * returning all editor task objects that satisfy this filter.
    *
    * @throws AlleviaException if this filter may only be used as a sub-filter.
    * @return A <code>Vector</code> of zero or more objects that satisfy this filter.
    * @see Filter#addSearchBy
    */
   public Vector exec() throws AlleviaException
   {
      if (isSubFilterOnly())
      {
         throw ErrorHandling
               .createAlleviaException(this, new NotSupportedException(this, "exec()"));
      }
      // The object manager for type 159 runs the query and returns only editor tasks.
      return (Vector) getServer().getObjectManager(IObjectTypes.EDITOR_TASK).getObjects(this);
   }


   /**
    * Any existing object type constraint (attribute 9) is removed before the editor task type is
    * added, so the filter always holds exactly one type constraint.
    */
   protected Object getInnerData()
   {
      DFilter data = (DFilter) super.getInnerData();
      // Restrict the search to editor task objects
      data = removeSearchConstraint(data, TASK_TYPE);
      data = addSearchConstraint(data, new FilterSearchConstraint(
            TASK_TYPE,
            (short) 1,
            new Short(IObjectTypes.EDITOR_TASK)
      ));
      return data;
   }


   /**
    * The type constraint is stripped before storing, so getInnerData does not add a duplicate the
    * next time it runs.
    */
   protected void setInnerData(DFilter data)
   {
      // The object type constraint is added again by getInnerData
      data = removeSearchConstraint(data, TASK_TYPE);
      super.setInnerData(data);
   }
}
