package com.talvaria.eventmanager.xml;

import com.talvaria.eventmanager.sheet.EventSheet;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

/**
 * Utility class to open objects as defined in XML (optionally zipped) format
 */
public class EventSheetImporter 
{	
	/**
	 * Construct an EventSheetImporter
	 */
	public EventSheetImporter()
    {
    }
    
    public EventSheet[] fromByteArray(byte[] source)
    {
		EventSheet[] retVal = null;
        
        try 
        {
		    ByteArrayInputStream ab = new ByteArrayInputStream(source);
		    // Input must be gzip data as written by EventSheetExporter.toByteArray; otherwise null
		    // is returned.
		    GZIPInputStream gi = new GZIPInputStream(ab);
		    BufferedInputStream in = new BufferedInputStream(gi);
		    DataInputStream dis = new DataInputStream(in);

            retVal = open(dis);
        }
		catch(Exception e)
		{
            e.printStackTrace();			
        }
        
        return retVal;
	}
	
	public EventSheet[] open(InputStream is)
    {
		EventSheet[] retVal = null;
        
        try 
        {
            Unmarshaller unmarshaller = new Unmarshaller(EventSheetExportSet.class);
            unmarshaller.setWhitespacePreserve(true);
            unmarshaller.setMapping(new EventSheetMappingSource().getMapping());
            // Reads with the same encoding the exporter writes, so text round-trips unchanged.
            InputStreamReader isr = new InputStreamReader(is, EventSheetExporter.ENCODING);
            InputSource inputSource = new InputSource(isr);
            EventSheetExportSet set = (EventSheetExportSet)unmarshaller.unmarshal(inputSource);
            // Any parse or mapping failure is printed and null is returned instead.
            retVal = set.getEventSheets();
        }
		catch(Exception e)
		{
            e.printStackTrace();			
        }
        
        return retVal;
	}

    public EventSheet[] fromFile(File source)
    {
        EventSheet[] retVal = null;
        
		try 
		{
            // Returns null if the file cannot be opened or parsed.
            FileInputStream fis = new FileInputStream(source);
            try
            {
                retVal = open(fis);
            }
            finally
            {
                fis.close();
            }
		}
		catch(Exception e)
		{
            e.printStackTrace();
        }
        
        return retVal;
	}
	
	/**
	 * Called to get the current active Mapping.
	 */
    public Mapping getMapping(String addonClassToBeLoaded)
    {
        // The mapping is fetched before the add-on class is loaded, but both refer to the same
        // shared static mapping, so the returned object includes it.
        EventSheetMappingSource mapper = new EventSheetMappingSource();
        Mapping mp = mapper.getMapping();
            
        if ( addonClassToBeLoaded != null )
            mapper.loadNewActivityMapping(addonClassToBeLoaded);
        return mp;
    }
    
    /**
     * Called to insert the names of add on (activity) classes
     * into the mapping.
     * @param inputSource the fully qualified class names to insert
     * into the mapping
     * @return the Mapping
     */
    public Mapping insertAddOnClassNamesToMap(Object[] inputSource)
    {
        EventSheetMappingSource mapper = new EventSheetMappingSource();
        Mapping mp = mapper.getMapping();
        
        // A null array leaves the mapping unchanged; each element is converted with toString, so a
        // null element throws.
        if (inputSource != null)
            for (int i=0; i < inputSource.length; i++)
            {
                mapper.loadNewActivityMapping(inputSource[i].toString());
            }
            
        return mp;
    }
    
    
    /**
     * Rebuilds the mapping and adds the given Activity Control class names to it.
     * @param inputSource the names of Activity Control classes that are to be added to the map
     */
    public Mapping reloadMap(Object[] inputSource)
    {
        EventSheetMappingSource mapper = new EventSheetMappingSource();
        // Clears the shared mapping so the next getMapping reloads it from the resource file,
        // dropping previously added classes.
        mapper.rebuildMapping();  // rebuild map
        Mapping mp = mapper.getMapping();
        
        if (inputSource != null)
            for (int i=0; i < inputSource.length; i++)
                mapper.loadNewActivityMapping(inputSource[i].toString());
            
        return mp;
    }
}
