package com.talvaria.eventmanager.xml;

import com.talvaria.eventmanager.sheet.EventSheet;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPOutputStream;

import org.exolab.castor.xml.Marshaller;

/**
 * Utility class to save one or more EventSheet instances
 * to an XML format output stream, optionally gzipped.
 *
 */
public class EventSheetExporter 
{
	public static final String ENCODING = "UTF-8";

	private EventSheetExportSet exportset;
	
	/**
	 * Construct an EventSheetExporter for one EventSheet
	 * @param eventSheet the EventSheet to save
	 */
	public EventSheetExporter(EventSheet eventSheet)
	{
        EventSheet[] eventSheets = new EventSheet[1];
		eventSheets[0] = eventSheet;
		initialize(eventSheets);
	}
    
    /**
     * Construct an EventSheetExporter for one or more EventSheets
     * @param eventSheets the array of EventSheets to save
     */
    public EventSheetExporter(EventSheet[] eventSheets)
    {
        initialize(eventSheets);
    }
	
    private void initialize(EventSheet[] eventSheets)
    {
        // A null or empty array is rejected so every export holds at least one sheet.
        if(eventSheets == null || eventSheets.length == 0)
        {
            throw new IllegalArgumentException("Must have some EventSheets to export");
        }
        
        exportset = new EventSheetExportSet(eventSheets);
    }

    public byte[] toByteArray()
    {
        byte[] retVal = null;
        try 
        {
            ByteArrayOutputStream aos = new ByteArrayOutputStream();
            // Output is gzipped, matching EventSheetImporter.fromByteArray which expects a gzip
            // stream.
            GZIPOutputStream go = new GZIPOutputStream(aos);  
		    BufferedOutputStream out = new BufferedOutputStream(go);
		    DataOutputStream dos = new DataOutputStream(out);
            
            // save closes the writer, which flushes and finishes the gzip stream before aos is
            // read; without that the bytes would be incomplete.
            boolean result = save(dos);
            if(result)
            {
                retVal = aos.toByteArray();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();            
        }
        // Returns null when saving fails.
        return retVal;
    }

    public boolean save(OutputStream os)
    {
		boolean success = false;
		if(exportset != null)
		{
			// Create the XML output stream writer and set up the marshaller
			try 
			{
				OutputStreamWriter xmlOut = new OutputStreamWriter(os, ENCODING);
                Marshaller marshaller = new Marshaller(xmlOut);
                marshaller.setEncoding(ENCODING);
                marshaller.setMapping(new EventSheetMappingSource().getMapping());               	
            	// Uses the shared mapping from EventSheetMappingSource; if it failed to load,
            	// setMapping receives null.
            	marshaller.marshal(exportset);
				xmlOut.flush();
				xmlOut.close();
				
				// Only reached if marshalling and close succeed; any exception leaves the result
				// false.
				success = true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return success;

    }

    public boolean saveToFile(File file)
	{
		boolean success = false;
		
		try
		{
            // The file stream is closed by save only on success.
            success = save(new FileOutputStream(file));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return success;
	}

}
