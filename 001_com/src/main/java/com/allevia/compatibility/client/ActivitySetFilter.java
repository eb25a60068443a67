/*
 * Builds search and sort criteria for activity sets. Each builder method hands an attribute code,
 * an operator code and a value to the inherited addSearchBy, or an attribute and direction to
 * addOrderBy, then returns the same filter, so calls can be chained. Serialization runs
 * getInnerData before the default field write, as the other client classes here do.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICategoricalFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Search and sort criteria for <i>ActivitySet</i> objects. Attribute codes: 2 key, 3 name,
 * 4 site number, 5 description, 6 category, 7 creation time, 8 last modified time, 9 effectivity
 * start, 10 effectivity end, 11 revision.
 */
public class ActivitySetFilter extends Filter implements Serializable
{
    public ActivitySetFilter(Server server)
    {
        // Code 123 selects activity sets on the server.
        super(IObjectTypes.ACTIVITY_SET, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // getInnerData runs before defaultWriteObject, so whatever state the Filter assembles
        // there is in place when the fields are written.
        getInnerData();
        out.defaultWriteObject();
    }

    public ActivitySetFilter forActivitySetKeyEqualTo(long key)
    {
        addSearchBy(ICategoricalFilterAttributes.KEY, (short) 1, key);
        return this;
    }

    public ActivitySetFilter forActivitySetNameEqualTo(String name)
    {
        addSearchBy(ICategoricalFilterAttributes.NAME, (short) 1, name);
        return this;
    }

    public ActivitySetFilter forActivitySetNameStartingWith(String name)
    {
        addSearchBy(ICategoricalFilterAttributes.NAME, (short) 8, name);
        return this;
    }

    public ActivitySetFilter forActivitySetNameContaining(String name)
    {
        addSearchBy(ICategoricalFilterAttributes.NAME, (short) 10, name);
        return this;
    }

    public ActivitySetFilter forActivitySetRevisionEqualTo(String revision)
    {
        // Revision has no named attribute constant here, so the raw code is used;
        // orderByActivitySetRevision sorts on the same code.
        addSearchBy((short) 11, (short) 1, revision);
        return this;
    }

    public ActivitySetFilter forCategoryEqualTo(String category)
    {
        addSearchBy(ICategoricalFilterAttributes.CATEGORY, (short) 1, category);
        return this;
    }

    public ActivitySetFilter forDescriptionContaining(String description)
    {
        addSearchBy(ICategoricalFilterAttributes.DESCRIPTION, (short) 10, description);
        return this;
    }

    /** Activity sets whose effectivity has started at the given time. */
    public ActivitySetFilter forEffectivityStartLessThanOrEqualTo(Time time)
    {
        // Together with forEffectivityEndGreaterThanOrEqualTo for the same time, this selects the
        // sets in effect at that time.
        addSearchBy((short) 9, (short) 7, time);
        return this;
    }

    /** Activity sets whose effectivity has not ended before the given time. */
    public ActivitySetFilter forEffectivityEndGreaterThanOrEqualTo(Time time)
    {
        addSearchBy((short) 10, (short) 6, time);
        return this;
    }

    public ActivitySetFilter forSiteNumberEqualTo(int siteNumber)
    {
        addSearchBy(ICategoricalFilterAttributes.SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    public ActivitySetFilter orderByActivitySetName(boolean ascending)
    {
        // The flag picks the direction code: true gives 1, false gives 2.
        addOrderBy(ICategoricalFilterAttributes.NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public ActivitySetFilter orderByActivitySetRevision(boolean ascending)
    {
        // The direction codes are the same as for the name order, so a call with true and one with
        // false on the same filter add two opposite orders.
        addOrderBy((short) 11, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
