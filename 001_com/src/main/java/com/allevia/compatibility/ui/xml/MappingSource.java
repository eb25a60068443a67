/*
 * Keeps one Castor Mapping shared by every instance, built lazily from the mapping.xml resource
 * next to this class plus generated entries for each activity control class listed by
 * ActivityList. Each generated entry maps a control class as an extension of ActivityControl to a
 * lowercase XML element name. getMapping builds the mapping on first use, loadNewActivityMapping
 * adds single classes to it afterwards, and rebuildMapping drops it so the next getMapping starts
 * over.
 */
package com.allevia.compatibility.ui.xml;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.talvaria.activity.ActivityList;

import java.io.StringReader;
import java.net.URL;

import org.exolab.castor.mapping.Mapping;
import org.xml.sax.InputSource;

public class MappingSource
{
  /**
   * class for loading and extending XML mappings
   * as necessary.
   */
  private static Mapping mapping = null;
  /**
   * The header and footer wrap the generated class entries into a standalone mapping document that
   * Castor can load.
   */
  private static final String header = "<?xml version=\"1.0\"?><mapping>";
  private static final String footer = "</mapping>";
  public MappingSource()
  {
  }

  public Mapping getMapping()
  {
    // On the first call the mapping is loaded; if loading fails the field is reset to null, so the
    // caller gets null and the next call tries again.
    if (mapping == null)
    {
      try
      {
        mapping = new Mapping();
        // The resource name is resolved relative to this class's package.
        URL mapSource = this.getClass().getResource("mapping.xml");
        mapping.loadMapping(mapSource);
        // on top of the basic mapping, add the mappings
        // for the activity controls
        String extendedMapForActivity = buildActivityMapping();
        if (extendedMapForActivity != null && extendedMapForActivity.length()>0)
        {
          StringReader r = new StringReader(extendedMapForActivity);
          InputSource X = new InputSource(r);
          // Castor reads each source again for every marshaller unless its system id marks it as
          // read, and a string reader can be read only once.
          X.setSystemId("activity-controls");
          mapping.loadMapping(X);
        }
      }
      catch (Exception e)
      {
        mapping = null;
      }
    }
    return mapping;
  }

  private String buildActivityMapping()
  {
    String [] controlclasses=ActivityList.getActivityControlList();
    // Null tells getMapping to skip the extra load step.
    if( controlclasses.length==0 ) return null;
    StringBuffer mapString = new StringBuffer();
    mapString.append(header);
    for( int i=0; i<controlclasses.length; i++ )
    {
      // Classes that cannot be loaded contribute empty strings, so they are left out while the
      // others remain.
      mapString.append(buildControlMapping(controlclasses[i]));
    }
    mapString.append(footer);
    return mapString.toString();
  }

  private String buildControlMapping(String classname)
  {
    try 
    {
      
      //load the class for testing
      Class.forName(classname);

      StringBuffer classMapping=new StringBuffer();

      classMapping.append("<class name=\"");
      classMapping.append(classname);
      classMapping.append("\" extends=\"");
      classMapping.append("com.allevia.compatibility.ui.ActivityControl");
      classMapping.append("\"><map-to xml=\"");
      // The element name is the lowercased result of Utility.stripClassName on the full class
      // name.
      classMapping.append(Utility.stripClassName(classname).toLowerCase());
      classMapping.append("\"/></class>");

      return classMapping.toString();
    }
    catch( Throwable t )
    {
      EventLog.logException( t, MappingSource.class, "Ignore class mapping, because class could not be constructed: "+classname );
    }
    // An empty fragment leaves an unloadable class out of the mapping.
    return "";
  }

  public void loadNewActivityMapping(String activityClass)
  {
    // Nothing is added while the mapping is unloaded; such a class appears after a later
    // getMapping only if ActivityList lists it.
    if (mapping != null)
    {
      try
      {
        StringBuffer extensions = new StringBuffer();
        extensions.append(header);
        extensions.append(buildControlMapping(activityClass));
        extensions.append(footer);
        if (extensions != null && extensions.length()>0)
        {
          StringReader r = new StringReader(extensions.toString());
          InputSource X = new InputSource(r);
          // A distinct system id for each class keeps each added source separate, for the reason
          // given in getMapping.
          X.setSystemId("activity-control:" + activityClass);
          mapping.loadMapping(X);
        }
      }
      catch (Exception dontcare)
      { }
    }
  }
  
  /**
   * Only the static field is cleared, and Mapping objects already handed to callers keep their
   * contents.
   */
  public void rebuildMapping()
  {
    // the next call to getMapping() will effectively rebuild the mapping
    mapping = null;
  }
}
