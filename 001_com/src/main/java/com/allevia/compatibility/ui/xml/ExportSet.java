package com.allevia.compatibility.ui.xml;

import com.allevia.compatibility.ui.CComponent;

/**
 * just a simple class to hold a reference to the 
 * components that should be exported to XML.
 *<br>
 * @see ComponentExporter
 * @see ComponentImporter
 * 
 */

public class ExportSet
{
  public ExportSet()
  {
    
  }
  
  /**
   * The array is stored as given, not copied.
   */
  public ExportSet(CComponent[] componentList)
  {
    setComponents(componentList);
  }
  
  /**
   * @return the components to export
   */
  public CComponent[] getComponents()
  {
    return components;
  }

  /**
   * @param componentList the components to export
   */
  public void setComponents(CComponent[] componentList)
  {
    components=componentList;
  }
  
  private CComponent[] components;
}
