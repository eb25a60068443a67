package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IChecklistFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
SUMMARY:<p>
Manages filter information for checklists.
*/
public class ChecklistFilter extends Filter implements IChecklistFilterAttributes
{

  /**
   * Constructs a new instance.
   *
   * @param server the server.
   */
  public ChecklistFilter(Server server)
  {
    // The filter type code 6 is passed to Filter and selects what this filter searches.
    super(IObjectTypes.CHECKLIST, server);
  }

  /**
   * Custom de-serializer for a checklist filter. <p>
   * Properly initializes the object after loading.
   *
   * @param    ois                                          an object input stream.
   * @throws   ClassNotFoundException                       if object not found.
   * @throws   IOException
   */
  private void readObject(ObjectInputStream ois) 
    throws ClassNotFoundException, IOException
  {
    ois.defaultReadObject();
  }

  /**
   * Custom serializer for a checklist filter. <p>
   * Properly initializes the object before serialization.
   *
   * @param    oos                                          an object output stream.
   * @throws   IOException
   */
  private void writeObject(ObjectOutputStream oos)
    throws IOException
  {
    // Syncs the filter's inner data before the default write.
    getInnerData();
    oos.defaultWriteObject();
  }


}
