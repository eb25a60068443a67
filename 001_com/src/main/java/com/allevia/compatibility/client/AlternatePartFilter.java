package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAlternatePartFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AlternatePartFilter extends Filter
        implements IAlternatePartFilterAttributes, Serializable
{

    /**
     * Create a filter for an AlternatePart.
     */
    public AlternatePartFilter(final com.allevia.compatibility.client.Server server)
    {
        super(IObjectTypes.ALTERNATE_PART, server);
    }

    /**
     * Reconstitutes an instance of this class.
     * 
     * @param in
     *            the object input stream to read from
     * 
     * @exception ClassNotFoundException
     */
    private void readObject(final ObjectInputStream in) throws ClassNotFoundException,
	    IOException
    {
        in.defaultReadObject();
    }

    /**
     * Write this instance of this object out.
     * 
     * @param out
     *            the object output stream
     * 
     */
    private void writeObject(final ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns true if this filter is used only as a subfilter of another filter. This would be
     * true for filters that can only be referenced through another filter as opposed to directly
     * with the filter manager.
     * 
     * @return boolean True if this filter is used only as a subfilter of another filter.
     */
    protected boolean isSubFilterOnly()
    {
        return true;
    }

}
