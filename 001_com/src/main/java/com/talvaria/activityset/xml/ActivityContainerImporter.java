package com.talvaria.activityset.xml;

import com.allevia.compatibility.ui.xml.MappingSource;
import com.talvaria.activity.IActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

/**
 * Reverses ActivityContainerExporter. Each stream must be gzip-compressed UTF-8 XML whose root
 * matches the expected wrapper class.
 */
public class ActivityContainerImporter {

	/**
	 * Expects bytes produced by ActivityContainerExporter.toByteArray(IActivity). A null array
	 * throws, and data that is not gzip makes GZIPInputStream throw.
	 */
	public static IActivity fromByteArrayToActivity(byte[] pByteArray) throws Exception {
		//  Create a byte array input stream over the given bytes
		IActivity theActivityContainer = null;
		// The stream chain mirrors the exporter: bytes, then gunzip, then buffer, then data
		// stream. These streams are not closed here, but they hold only memory.
		ByteArrayInputStream theByteArrayInputStream = new ByteArrayInputStream(pByteArray);
		//  Wrap a gunzip stream around the byte array stream
		GZIPInputStream theGZIPInputStream = new GZIPInputStream(theByteArrayInputStream);
		//  Wrap a buffer around the gunzip stream
		BufferedInputStream theBufferedInputStream = new BufferedInputStream(theGZIPInputStream);
		//  Wrap a data input stream around the buffered stream
		DataInputStream theDataInputStream = new DataInputStream(theBufferedInputStream);
		// Returns null when the XML holds no activities.
		theActivityContainer = openActivity(theDataInputStream);
		//  Return the read activity (or null if none was found.)
		return theActivityContainer;
	}

	/**
	 * Open an activity container XML stream and populate the transient data structure
	 * objects.
	 * @param pInputStream the XML data stream for this activity container
	 * @return the first activity of the export set, or null if there is none
	 */
	public static IActivity openActivity(InputStream pInputStream) throws Exception {
		// The root class must match the export root, ActivityContainerExportSet, or the cast below
		// fails.
		Unmarshaller theUnmarshaller = new Unmarshaller(ActivityContainerExportSet.class);
		//  Set the mapping for the unmarshaller to use
		theUnmarshaller.setMapping(new MappingSource().getMapping());
		//  Create the reader for the input stream
		InputStreamReader theInputStreamReader = new InputStreamReader(pInputStream, ActivityContainerExporter.ENCODING);
		//  Attempt to unmarshall the input stream to get a set of activities.
		ActivityContainerExportSet theExportSet = (ActivityContainerExportSet) theUnmarshaller.unmarshal(new InputSource(theInputStreamReader));
		// Only the first activity is returned; any further ones in the set are ignored.
		if (theExportSet != null) {
			IActivity[] theActivityContainers = theExportSet.getActivityContainers();
			if (theActivityContainers != null && theActivityContainers.length > 0) {
				return theActivityContainers[0];
			}
		}
		// A missing set and an empty or null array both give null.
		return null;
	}

	/**
	 * Convert a byte array of XML-encoded data back into a persistent HashMap.
	 * 
     * @param pByteArray the byte array to be read and converted back into a HashMap.
     * 
     * @return a persistent HashMap containing name/dataobject pairs
     * 
     * @throws Exception if the HashMap cannot be successfully read and demarshaled.
     */
    public static Map fromByteArrayToMap(byte[] pByteArray) throws Exception {
    	//  Create a byte array input stream over the given bytes
		Map theHashMap = null;
		// Expects bytes from ActivityContainerExporter.toByteArray(Map).
		ByteArrayInputStream theByteArrayInputStream = new ByteArrayInputStream(pByteArray);
		//  Wrap a gunzip stream around the byte array stream
		GZIPInputStream theGZIPInputStream = new GZIPInputStream(theByteArrayInputStream);
		//  Wrap a buffer around the gunzip stream
		BufferedInputStream theBufferedInputStream = new BufferedInputStream(theGZIPInputStream);
		//  Wrap a data input stream around the buffered stream
		DataInputStream theDataInputStream = new DataInputStream(theBufferedInputStream);
		// May return null when the XML contained no container.
		theHashMap = openMap(theDataInputStream);
		//  Return the read map (or null if none was found.)
		return theHashMap;
	}
    
	/**
	 * Create and interpret a XML stream as name/dataobject pairs based on the
	 * <code>MappingItems</code> format.
	 * @param pInputStream The stream from which the data is to be read.
     * @return  a persistent HashMap containing name/dataobject pairs
	 * @throws Exception if the unmarshalling process cannot be successfully completed.
	 */
	public static Map openMap(InputStream pInputStream) throws Exception {
		// The root is MappingItems, matching save(OutputStream, Map).
		Unmarshaller theUnmarshaller = new Unmarshaller(MappingItems.class);
		//  Set the mapping for the unmarshaller to use
		theUnmarshaller.setMapping(new MappingSource().getMapping());
		//  Create the reader for the input stream
		InputStreamReader theInputStreamReader = new InputStreamReader(pInputStream, ActivityContainerExporter.ENCODING);
		//  Attempt to unmarshall the input stream
		MappingItems theContainer = (MappingItems) theUnmarshaller.unmarshal(new InputSource(theInputStreamReader));
		if (theContainer != null) {
			// Returns the map held in the wrapper, not a copy.
			return theContainer.getMappingItems();
		}
		return null;
	}

	/**
	 * Convert a byte array into an array of MappingItems objects containing configuration
	 * data.
	 * 
     * @param pByteArray the compressed XML containing the serialized array of MappingItems
     * @return array of <code>MappingItems</code> objects from deserialized XML
     * @throws Exception
     */
    public static MappingItems[] fromByteArrayToItemsArray(byte[] pByteArray) throws Exception {
    	//  Create a byte array input stream over the given bytes
		MappingItems[] theItems = null;
		// Expects bytes from ActivityContainerExporter.toByteArray(MappingItems[]).
		ByteArrayInputStream theByteArrayInputStream = new ByteArrayInputStream(pByteArray);
		//  Wrap a gunzip stream around the byte array stream
		GZIPInputStream theGZIPInputStream = new GZIPInputStream(theByteArrayInputStream);
		//  Wrap a buffer around the gunzip stream
		BufferedInputStream theBufferedInputStream = new BufferedInputStream(theGZIPInputStream);
		//  Wrap a data input stream around the buffered stream
		DataInputStream theDataInputStream = new DataInputStream(theBufferedInputStream);
		// Null is possible when no set was read.
		theItems = openMappingItemsSet(theDataInputStream);
		//  Return the read items (or null if none were found.)
		return theItems;
	}

	/**
	 * Create and interpret a XML data structure as an array of <code>MappingItems</code> objects 
	 * based on the <code>MappingItemsSet</code> format.
	 * @param pInputStream The stream from which the data is to be read.
     * @return an array of MappingItems objects containing name/dataobject pairs
	 * @throws Exception if the unmarshalling process cannot be successfully completed.
	 */
	public static MappingItems[] openMappingItemsSet(InputStream pInputStream) throws Exception {
		// The root is MappingItemsSet, matching save(OutputStream, MappingItems[]).
		Unmarshaller theUnmarshaller = new Unmarshaller(MappingItemsSet.class);
		//  Set the mapping for the unmarshaller to use
		theUnmarshaller.setMapping(new MappingSource().getMapping());
		//  Create the reader for the input stream
		InputStreamReader theInputStreamReader = new InputStreamReader(pInputStream, ActivityContainerExporter.ENCODING);
		//  Attempt to unmarshall the input stream
		MappingItemsSet theSet = (MappingItemsSet) theUnmarshaller.unmarshal(new InputSource(theInputStreamReader));
		if (theSet != null) {
			// May itself be null if the set carried no array.
			return theSet.getItemsArray();
		}
		return null;
	}

}
