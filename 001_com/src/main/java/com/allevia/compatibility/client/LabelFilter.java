package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Search and sort criteria for <i>Label</i> objects. Attribute codes: 3 description, 4 label
 * design name, 5 label design revision, 6 GUID, 7 object type, 8 object key, 9 reprint counter,
 * 10 scrapped, 11 site number.
 */
public class LabelFilter extends Filter implements Serializable
{
    public LabelFilter(Server server)
    {
        // Code 103 selects labels on the server.
        super(IObjectTypes.LABEL, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    public LabelFilter forDescriptionContaining(String description)
    {
        // Operator 10 is contains, as in LabelDesignFilter.
        addSearchBy((short) 3, (short) 10, description);
        return this;
    }

    public LabelFilter forLabelDesignNameEqualTo(String name)
    {
        // Design name (4) and revision (5) are separate attributes. Both are needed to pin down
        // one revision.
        addSearchBy((short) 4, (short) 1, name);
        return this;
    }

    public LabelFilter forLabelDesignNameStartingWith(String name)
    {
        addSearchBy((short) 4, (short) 8, name);
        return this;
    }

    public LabelFilter forLabelDesignRevisionEqualTo(String revision)
    {
        addSearchBy((short) 5, (short) 1, revision);
        return this;
    }

    public LabelFilter forGuidEqualTo(String guid)
    {
        addSearchBy((short) 6, (short) 1, guid);
        return this;
    }

    /**
     * The type of the labelled object, as its class type string (for example "Lot").
     */
    public LabelFilter forObjectTypeEqualTo(String objectType)
    {
        addSearchBy((short) 7, (short) 1, objectType);
        return this;
    }

    public LabelFilter forObjectKeyEqualTo(long objectKey)
    {
        // The object key alone does not name an object. Combine it with forObjectTypeEqualTo.
        addSearchBy((short) 8, (short) 1, objectKey);
        return this;
    }

    /** Scrapped is stored as 0/1. */
    public LabelFilter forScrappedEqualTo(boolean scrapped)
    {
        // The ternary yields a long, so this uses the same addSearchBy overload as the key search.
        addSearchBy((short) 10, (short) 1, scrapped ? 1L : 0L);
        return this;
    }

    public LabelFilter forSiteNumberEqualTo(int siteNumber)
    {
        // Codes belong to each filter: the site number is 11 here but 4 in LabelDesignFilter.
        addSearchBy((short) 11, (short) 1, siteNumber);
        return this;
    }

    public LabelFilter orderByLabelDesignName(boolean ascending)
    {
        // Sort direction 1 is ascending and 2 is descending.
        addOrderBy((short) 4, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public LabelFilter orderByReprintCounter(boolean ascending)
    {
        addOrderBy((short) 9, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
