/*
 * Holds content in memory as a byte array with a MIME type so it can be passed to JavaBeans
 * Activation consumers as a read-only DataSource. The data comes either from draining an input
 * stream or from a given array. Each getInputStream call then returns a fresh stream over the same
 * bytes, and writing is not supported.
 */
package com.allevia.plantops.common.utility;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

public class ByteArrayDataSource
    implements DataSource
{

    private byte data[];
    private String mimeType;
    private final String DEFAULT_MIME_TYPE = "application/octet-stream";

    public ByteArrayDataSource(InputStream stream, String type)
        throws Exception
    {
        // A null stream returns early and leaves both data and mimeType null, so getInputStream
        // later throws and getContentType returns null.
        if(stream == null)
            return;
        if(type == null || type.length() == 0)
            type = "application/octet-stream";
        mimeType = type;
        BufferedInputStream bufferedinputstream = new BufferedInputStream(stream);
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(4096);
        byte buffer[] = new byte[4096];
        int bytesRead = 0;
        // Copies in 4096-byte chunks until read signals end of stream with -1, then closes the
        // stream, so the caller's stream is both consumed and closed.
        while((bytesRead = bufferedinputstream.read(buffer, 0, buffer.length)) != -1) 
            bytearrayoutputstream.write(buffer, 0, bytesRead);
        bufferedinputstream.close();
        data = bytearrayoutputstream.toByteArray();
    }

    public ByteArrayDataSource(byte bytes[], String type)
    {
        data = bytes;
        if(type == null || type.length() == 0)
            type = "application/octet-stream";
        mimeType = type;
    }

    public InputStream getInputStream()
        throws IOException
    {
        if(data == null)
            throw new IOException("There is no data in this instance of " + getClass().getName());
        else
            return new ByteArrayInputStream(data);
    }

    public OutputStream getOutputStream()
        throws IOException
    {
        throw new IOException("Cannot call getOutputStream from this instance of " + getClass().getName());
    }

    public String getContentType()
    {
        return mimeType;
    }

    public String getName()
    {
        return "ByteArrayDataSource";
    }
}
