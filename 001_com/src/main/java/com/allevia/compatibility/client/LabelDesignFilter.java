/*
 * Builds a label design query by chaining calls. Each call appends one criterion to the inherited
 * Filter state and returns this filter. Search methods pass an attribute code, an operator code
 * and a value to addSearchBy. Order methods pass an attribute code and a direction to addOrderBy.
 * Serialization writes the default fields once getInnerData has run.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Search and sort criteria for <i>LabelDesign</i> objects. Attribute codes: 3 name, 4 site number,
 * 5 description, 6 category, 7 creation time, 8 last modified time, 9 revision.
 */
public class LabelDesignFilter extends Filter implements Serializable
{
    public LabelDesignFilter(Server server)
    {
        // Code 101 selects label design objects on the server.
        super(IObjectTypes.LABEL_DESIGN, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // getInnerData runs before the default field write and its result is discarded;
        // LabelFilter, LotBomFilter and the other client classes here keep the same order.
        getInnerData();
        out.defaultWriteObject();
    }

    public LabelDesignFilter forLabelDesignKeyEqualTo(long key)
    {
        // Attribute 2, the key, is missing from the class comment's code list. Operator 1 is the
        // code each EqualTo method in this filter passes.
        addSearchBy((short) 2, (short) 1, key);
        return this;
    }

    public LabelDesignFilter forLabelDesignNameEqualTo(String name)
    {
        addSearchBy((short) 3, (short) 1, name);
        return this;
    }

    public LabelDesignFilter forLabelDesignNameStartingWith(String name)
    {
        // The name methods differ only in the operator: 1 for EqualTo, 8 for StartingWith and 10
        // for Containing. forDescriptionContaining also uses 10.
        addSearchBy((short) 3, (short) 8, name);
        return this;
    }

    public LabelDesignFilter forLabelDesignNameContaining(String name)
    {
        addSearchBy((short) 3, (short) 10, name);
        return this;
    }

    public LabelDesignFilter forLabelDesignRevisionEqualTo(String revision)
    {
        addSearchBy((short) 9, (short) 1, revision);
        return this;
    }

    public LabelDesignFilter forSiteNumberEqualTo(int siteNumber)
    {
        addSearchBy((short) 4, (short) 1, siteNumber);
        return this;
    }

    public LabelDesignFilter forDescriptionContaining(String description)
    {
        addSearchBy((short) 5, (short) 10, description);
        return this;
    }

    public LabelDesignFilter forCategoryEqualTo(String category)
    {
        addSearchBy((short) 6, (short) 1, category);
        return this;
    }

    public LabelDesignFilter forCreatedTimeGreaterThanOrEqualTo(Time time)
    {
        // Time criteria use operator 6 for GreaterThanOrEqualTo and 5 for LessThan; the last save
        // time methods pair the same codes with attribute 8.
        addSearchBy((short) 7, (short) 6, time);
        return this;
    }

    public LabelDesignFilter forCreatedTimeLessThan(Time time)
    {
        addSearchBy((short) 7, (short) 5, time);
        return this;
    }

    public LabelDesignFilter forLastSaveTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy((short) 8, (short) 6, time);
        return this;
    }

    public LabelDesignFilter forLastSaveTimeLessThan(Time time)
    {
        addSearchBy((short) 8, (short) 5, time);
        return this;
    }

    public LabelDesignFilter orderByLabelDesignName(boolean ascending)
    {
        // Direction 1 is ascending and 2 descending, e.g. orderByLabelDesignName(false) adds
        // attribute 3 with direction 2.
        addOrderBy((short) 3, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public LabelDesignFilter orderByCreatedTime(boolean ascending)
    {
        addOrderBy((short) 7, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
