/*
 * Supplies the Castor mapping used by the sheet importer and exporter, held in one static Mapping
 * shared by every instance. getMapping loads it lazily from eventsheet-mapping.xml next to this
 * class; loadNewActivityMapping adds a class entry for an activity control to that shared Mapping,
 * and rebuildMapping clears it so the next getMapping reloads from the resource without the
 * earlier additions.
 */
package com.talvaria.eventmanager.xml;

import com.allevia.compatibility.ui.xml.MappingSource;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.talvaria.activity.ActivityList;

import java.io.StringReader;
import java.net.URL;

import org.exolab.castor.mapping.Mapping;
import org.xml.sax.InputSource;

public class EventSheetMappingSource
{
	private static final String header = "<?xml version=\"1.0\"?><mapping>";
    private static final String footer = "</mapping>";
	
	private static Mapping mapping = null;
	
	protected Mapping getMapping()
    {
        if(mapping == null)
        {
            try
            {
                mapping = new Mapping();
                URL url = this.getClass().getResource("eventsheet-mapping.xml");      
                mapping.loadMapping(url);
            }
            catch(Exception ex)
            {
                // On a load failure the field is reset, so this call returns null and the next
                // call tries again.
                mapping = null;
            }
        }
        return mapping;
    }
	
	/**
	 * @return the xml representing the mapping for all activity controls
	 */
	private String buildActivityMapping()
	{
		String[] controlList = ActivityList.getActivityControlList();
		// An empty control list yields null rather than an empty mapping document.
		if(controlList.length == 0)
		{
			return null;			
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append(header);
		for(int i=0; i<controlList.length; i++)
		{
			String className = controlList[i];
            sb.append(buildControlMapping(className));
		}
		sb.append(footer);

		return sb.toString();
		
	}
    
    private String buildControlMapping(String className) {
        try {
			// Class.forName checks that the class can be loaded; if it cannot, the failure is
			// logged and an empty string is returned, so one bad class leaves out only its own
			// entry.
			Class.forName(className);
			StringBuffer sb = new StringBuffer();
            
            // For a class whose stripped, lowercased name is foocontrol, this maps it, as a
            // subclass of ActivityControl, to the XML element foocontrol.
            sb.append("<class name=\"")
                    .append(className)
                    .append("\" extends=\"com.allevia.compatibility.ui.ActivityControl\">")
                    .append("<map-to xml=\"")
                    .append(Utility.stripClassName(className).toLowerCase())
                    .append("\"/></class>");
			return sb.toString();
		} catch (Throwable e) {
            EventLog.logException(e, MappingSource.class, "Ignore class mapping, because class could not be constructed: "+className);
            return "";
		}        
    }

	/**
	 * Adds the mapping for a new Activity Control class;
	 * input parameter is a String name of class
	 */
	public void loadNewActivityMapping(String newClassName)
	{
		// Does nothing until getMapping has loaded the mapping; failures while loading the entry
		// are ignored.
		if (mapping != null) {
            try {
                StringBuffer sb = new StringBuffer();
                sb.append(header);
                sb.append(buildControlMapping(newClassName));
                sb.append(footer);

                if ((sb != null) && (sb.length() > 0)) {
                    StringReader sr = new StringReader(sb.toString());
                    InputSource works = new InputSource(sr);
                    // Castor reads each source again for every marshaller unless its system id marks it as read.
                    works.setSystemId("activity-control:" + newClassName);
                    mapping.loadMapping(works);
                }
            } catch (Exception e) {
            }
        }
	}

	// set to null so the map will get rebuilt
	public void rebuildMapping()
	{
		mapping = null;		
	}
}
