/*
 * Reads CComponent objects back from XML written by ComponentExporter, taking a gzip byte array,
 * any stream or a file, by unmarshalling an ExportSet with Castor and the shared MappingSource
 * mapping. The remaining methods extend or rebuild that shared mapping with extra activity control
 * classes. MappingSource keeps one static Mapping, so these changes affect later imports and
 * exports as well. Unlike the exporter, errors here propagate to the caller as exceptions.
 */
package com.allevia.compatibility.ui.xml;

import com.allevia.compatibility.ui.CComponent;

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

public class ComponentImporter
{
  /**
   * Imports com.allevia.compatibility.ui.CComponent's from an XML document.
   */
  public ComponentImporter()
  {

  }

  public CComponent[] fromByteArray(byte[] stuff) throws Exception
  {
    CComponent[] result = null;
    ByteArrayInputStream baos = new ByteArrayInputStream(stuff);
    // GZIPInputStream reads the gzip header when it is constructed, so non-gzip bytes fail here
    // with an exception before any XML is parsed.
    GZIPInputStream gzipdos = new GZIPInputStream(baos);
    BufferedInputStream bgzipdos = new BufferedInputStream(gzipdos);
    DataInputStream input = new DataInputStream(bgzipdos);

    result = open(input);
    return result;
  }

  public CComponent[] open(InputStream input) throws Exception
  {
    CComponent[] result = null;
    Unmarshaller unmarshaller = new Unmarshaller(ExportSet.class);
    // Whitespace in text content is kept as written instead of being trimmed, so values round-trip
    // unchanged.
    unmarshaller.setWhitespacePreserve(true);
    unmarshaller.setMapping(new MappingSource().getMapping());
    InputStreamReader inreader = new InputStreamReader(input, ComponentExporter.ENCODING);
    ExportSet rawResult = (ExportSet)unmarshaller.unmarshal(new InputSource(inreader));
    result = rawResult.getComponents();
    return result;
  }

  public CComponent[] fromFile(File inputfile) throws Exception
  {
    CComponent[] result = null;
    FileInputStream instream = new FileInputStream(inputfile);
    try
    {
      result = open(instream);
    }
    finally
    {
      // Closed in finally so the file handle is released even when unmarshalling throws.
      instream.close();
    }
    return result;
  }

  public Mapping getMapping(String extendingFor)
  {
    MappingSource mappingSource = new MappingSource();
    // Fetching first makes sure the static mapping is loaded, because loadNewActivityMapping does
    // nothing while it is null; the returned object is the same one that gets extended, so it
    // includes the new class.
    Mapping mapping = mappingSource.getMapping();
    if (extendingFor != null)
    {
    mappingSource.loadNewActivityMapping(extendingFor);
    }
    return mapping;
  }

  public Mapping insertAddOnClassNamesToMap(Object[] addonClassNameList)
  {
    MappingSource mappingSource = new MappingSource();
    Mapping mapping = mappingSource.getMapping();
    if (addonClassNameList != null) {
      for( int i=0; i<addonClassNameList.length; i++ )
      {
        // Each entry is converted with toString, so the array may hold any objects whose string
        // form is a class name.
        mappingSource.loadNewActivityMapping(addonClassNameList[i].toString());
      }
    }
    return mapping;
  }

  public Mapping reloadMap(Object[] addonClassNameList)
  {
    MappingSource mappingSource = new MappingSource();
    // Clearing first makes the following getMapping reload mapping.xml and the activity list from
    // scratch. This drops add-on classes added earlier, which is why the list is applied again
    // below.
    mappingSource.rebuildMapping();
    Mapping mapping = mappingSource.getMapping();
    if (addonClassNameList != null) {
      for( int i=0; i<addonClassNameList.length; i++ )
      {
        mappingSource.loadNewActivityMapping(addonClassNameList[i].toString());
      }
    }
    return mapping;
  }

}
