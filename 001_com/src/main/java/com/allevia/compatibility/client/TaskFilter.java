package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITaskFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TaskFilter
    extends Filter
    implements ITaskFilterAttributes, java.io.Serializable
{
    public TaskFilter(Server server)
    {
        // 163 is the filter type passed to Filter for task queries.
        super(IObjectTypes.TASK, server);
    }

	private void readObject(ObjectInputStream stream) throws java.lang.ClassNotFoundException, java.io.IOException
	{
		// Nothing is rebuilt on read; the filter state is restored by default serialization alone.
		stream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream stream) throws java.io.IOException
	{
		// Brings the inner data up to date before default serialization writes the fields.
		getInnerData();
		stream.defaultWriteObject();
	}

    /**
     * Add a criterion to the list of criteria of objects having a username starting with a given
     * string.
     *
     * @return this TaskFilter
     */
    public TaskFilter forUserNameStartingWith(String value)
    {
        // Attribute 3 and predicate 8 are the same pair used by forTaskNameStartingWith, so both
        // methods add an identical criterion.
        this.addSearchBy(NAME, (short) 8, value);

        return this;
    }

    /**
     * Add a criterion to the list of criteria of objects having a username containing a given
     * string.
     *
     * @return this TaskFilter
     */
    public TaskFilter forUserNameContaining(String value)
    {
        // Attribute 3 and predicate 10 are the same pair used by forTaskNameContaining.
        this.addSearchBy(NAME, (short) 10, value);

        return this;
    }

    /**
     * Add a criterion to the list of criteria of objects having a name equal to a given
     * string.
     *
     * @return this TaskFilter
     */
    public TaskFilter forTaskNameEqualTo(String value)
    {
        // Predicate 1 is used by the "equal to" methods and 10 by the "containing" methods;
        // attribute 3 is used by the name methods and 6 by the category methods.
        this.addSearchBy(NAME, (short) 1, value);

        return this;
    }

    /**
     * Add a criterion to the list of criteria of objects having a name containing a given
     * string.
     *
     * @return this TaskFilter
     */
    public TaskFilter forTaskNameContaining(String value)
    {
        this.addSearchBy(NAME, (short) 10, value);

        return this;
    }

    /**
     * Add a criterion to the list of criteria of objects having a name starting with a given
     * string.
     *
     * @return this TaskFilter
     */
    public TaskFilter forTaskNameStartingWith(String value)
    {
        this.addSearchBy(NAME, (short) 8, value);

        return this;
    }


    /**
     * Add a criterion to the list of criteria of objects having a category name equal to
     * a given string
     *
     * @return this TaskFilter
     */
    public TaskFilter forCategoryEqualTo(String value)
    {
        this.addSearchBy(CATEGORY, (short) 1, value);
        return this;
    }

    /**
     * Add a criterion to the list of criteria of objects having a category name containing a
     * given string.
     *
     * @return this TaskFilter
     */
    public TaskFilter forCategoryContaining(String value)
    {
        this.addSearchBy(CATEGORY, (short) 10, value);
        return this;
    }

    /**
     * Add a criterion to the list of criteria of objects having a category name starting
     * with a given string
     *
     * @return this TaskFilter
     */
    public TaskFilter forCategoryStartingWith(String value)
    {
        this.addSearchBy(CATEGORY, (short) 8, value);
        return this;
    }
    /**
     * Add a criterion to the list of criteria of objects having created time of day
     * less than a Time object
     *
     * <BR><BR>
     *
     * @return this TaskFilter
     */
    public TaskFilter forCreationTimeOfDayLessThan(Time value)
    {
        // The creation-time methods use predicates 5 (less than), 6 (greater than or equal), 14
        // (time of day less than) and 15 (time of day greater than or equal).
        return forCreationTime((short) 14, value);
    }

    /**
     * Add a criterion to the list of criteria of objects having a created time greater than or
     * equal a Time object
     *
     * <BR><BR>
     *
     * @return this TaskFilter
     */
    public TaskFilter forCreationTimeGreaterThanOrEqualTo(Time value)
    {
        return forCreationTime((short) 6, value);
    }

    /**
     * Add a criterion to the list of criteria of objects having created time of day
     * greater than or equal to a Time object
     *
     * <BR><BR>
     *
     * @return this TaskFilter
     */
    public TaskFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time value)
    {
        return forCreationTime((short) 15, value);
    }

    /**
     * Add a criterion to the list of criteria of objects having created time less than a
     * Time object
     *
     * <BR><BR>
     *
     * @return this TaskFilter
     */
    public TaskFilter forCreationTimeLessThan(Time value)
    {
        return forCreationTime((short) 5, value);
    }

    /**
     * Shared helper for the creation-time criteria; attribute 7 is common to all of them. It
     * returns this so calls can be chained.
     */
    private TaskFilter forCreationTime(short predicate, Time value)
    {
        this.addSearchBy(CREATION_TIME, predicate, value);

        return this;
    }
}
