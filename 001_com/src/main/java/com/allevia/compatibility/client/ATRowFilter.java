package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search and sort criteria for the rows of one application table; the table's definition name
 * is the filter's object identifier. Attribute codes: 2 row key, 3 row name, 4 site number,
 * 6 creation time; a table column is attribute 7 with the column name as identifier.
 */
public class ATRowFilter extends Filter implements Serializable
{
    /** Attribute code of a table column; the column name identifies it. */
    private static final short COLUMN = 7;

    public ATRowFilter(Server server, String atDefinitionName)
    {
        // Code 64 selects AT rows; parent and dependent rows share its attribute map.
        super(IObjectTypes.AT_ROW, server);
        setObjectIdentifier(atDefinitionName);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // This brings the criteria into the filter's data before it is written, as the other
        // serializable objects here do.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getATDefinitionName()
    {
        return getObjectIdentifier();
    }

    public ATRowFilter forATRowKeyEqualTo(long key)
    {
        // Operator 1 is used for equal-to here and in the other equal-to methods.
        addSearchBy(IKeyedFilterAttributes.KEY, (short) 1, key);
        return this;
    }

    public ATRowFilter forATRowNameEqualTo(String name)
    {
        addSearchBy(IKeyedFilterAttributes.NAME, (short) 1, name);
        return this;
    }

    /** Rows whose value in the named column equals the value (an object column holds the key). */
    public ATRowFilter forColumnNameEqualTo(String columnName, Object value)
    {
        addSearchBy(columnName, COLUMN, (short) 1, value);
        return this;
    }

    /** Rows whose value in the named column is one of the keys; no keys match no rows. */
    public ATRowFilter forColumnNameIn(String columnName, long[] values)
    {
        List list = new ArrayList();
        // A null array is treated as an empty one.
        for (int i = 0; values != null && i < values.length; i++)
            list.add(Long.valueOf(values[i]));
        // Operator 2 takes the list of keys as a single value.
        addSearchBy(columnName, COLUMN, (short) 2, list);
        return this;
    }

    public ATRowFilter orderByColumnName(String columnName, boolean ascending)
    {
        // Sort direction 1 is ascending and 2 is descending.
        addOrderBy(columnName, COLUMN, ascending ? (short) 1 : (short) 2);
        return this;
    }

    public ATRowFilter orderByCreationTime(boolean ascending)
    {
        addOrderBy((short) 6, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
