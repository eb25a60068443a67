package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAlternateBomItemFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AlternateBomItemFilter extends Filter
        implements IAlternateBomItemFilterAttributes
{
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
        // Flushes the supporting objects into the inner data before the default fields are
        // written, so the stream carries current values.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Creates an instance of this class.
     * 
     * @param server
     *            the server to register with
     */
    public AlternateBomItemFilter(final com.allevia.compatibility.client.Server server)
    {
        // The short code passed to the superclass selects the filter type this subclass queries.
        super(IObjectTypes.ALTERNATE_BOM_ITEM, server);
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
        // Always true, so this filter is reached only through another filter and never directly
        // through the filter manager.
        return true;
    }
}
