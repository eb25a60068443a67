/*
 * Parses text into measured values through a MeasuredValueFormat bound to the given server.
 * Objects go back to text through their own toString.
 */
package com.talvaria.converter.converters;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.compatibility.manager.ServerImpl;
import com.talvaria.converter.StringConverter;

public class MeasuredValueConverter
    implements StringConverter
{
    private ServerImpl server;


    public MeasuredValueConverter(ServerImpl server)
    {
        this.server = server;
    }


    public String toString(Object object)
    {
        return object.toString();
    }


    public Object toObject(String string)
    {
        try
        {
            MeasuredValueFormat format = new MeasuredValueFormat(server);
            return format.parse(string);
        }
        catch (Exception e)
        {
            // Any parse failure surfaces unchecked, wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
