/*
 * Serializes one or more CComponent objects to XML with Castor and the shared MappingSource
 * mapping, and writes the result to a stream, a file or a gzip-compressed byte array. The
 * constructors wrap the components in an ExportSet, which is the root object that gets marshalled.
 * save does the actual writing, and the other two output methods route through it. Failures are
 * printed and reported as false or null rather than thrown.
 */
package com.allevia.compatibility.ui.xml;

import com.allevia.compatibility.ui.CComponent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPOutputStream;

import org.exolab.castor.xml.Marshaller;

public class ComponentExporter
{
  /**
   * Exports selected com.allevia.compatibility.ui.CComponent's 
   *  and any subelements to an XML document.
   */

  public ComponentExporter(CComponent ccs)
  {
    // A single component is wrapped in a one-element array so both constructors share initialize.
    CComponent[] componentArray = new CComponent[1];
    componentArray[0] = ccs;
    initialize(componentArray);
  }

  public ComponentExporter(CComponent[] ccs)
  {
    initialize(ccs);
  }

  private void initialize(CComponent[] componentArray)
  {
    // Rejecting null or empty input here means exportset is set whenever a constructor returns
    // normally.
    if (componentArray == null || componentArray.length == 0)
    {
      throw new IllegalArgumentException("Cannot must have some components to export");
    }
    exportset = new ExportSet(componentArray);
  }

  public static final String ENCODING = "UTF-8";

  private ExportSet exportset;

  public byte[] toByteArray()
  {
    byte[] retVal = null;
    try
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // The XML passes through the data stream, the buffer and the gzip compressor into the
      // in-memory buffer, so the resulting bytes are gzip data that
      // ComponentImporter.fromByteArray can unpack.
      GZIPOutputStream gzipdos = new GZIPOutputStream(baos);
      BufferedOutputStream bgzipdos = new BufferedOutputStream(gzipdos);
      DataOutputStream output = new DataOutputStream(bgzipdos);
      if (save(output))
      {
        // save closes the writer, which closes the whole chain and lets the gzip stream write its
        // trailer, so baos is complete only at this point; on failure null is returned.
        retVal = baos.toByteArray();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return retVal;
  }

  public boolean save(OutputStream output)
  {
    boolean result = false;
    if (exportset == null)
    {
      return result;
    }
    try
    {
      // Uses the same UTF-8 constant that ComponentImporter reads with.
      OutputStreamWriter outstream = new OutputStreamWriter(output, ENCODING);
      Marshaller marshaller = new Marshaller(outstream);
      marshaller.setEncoding(ENCODING);
      marshaller.setMapping(new MappingSource().getMapping());
      marshaller.marshal(exportset);
      outstream.flush();
      // Closing the writer also closes the caller's stream, so it cannot be written to after save
      // returns.
      outstream.close();
      result = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }

  public boolean saveToFile(File outputfile)
  {
    boolean result = false;
    try
    {
      FileOutputStream ostream = new FileOutputStream(outputfile);
      result = save(ostream);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return result;
  }

}
