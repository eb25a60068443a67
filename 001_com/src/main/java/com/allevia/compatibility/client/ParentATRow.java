package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IATDefinitionTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * A row of a parent application table. Besides its own cells and detail rows it owns rows of the
 * dependent tables of its definition; they are read, saved and deleted together with it.
 */
public class ParentATRow extends ATRow implements Serializable
{
    /** The dependent rows, in the order of the row data. */
    private transient Vector dependentRows;

    protected ParentATRow(DATDefinition definitionData, Server server)
    {
        super(definitionData, server);
        // Only the constructors that build a new row set the type; the one taking existing row
        // data keeps the type stored in it.
        datRow.setType(IATDefinitionTypes.TYPE_PARENT);
    }

    protected ParentATRow(ATDefinition definition, Server server)
    {
        super(definition, server);
        datRow.setType(IATDefinitionTypes.TYPE_PARENT);
    }

    protected ParentATRow(DATRow data, Server server)
    {
        super(data, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        // The wrappers are rebuilt lazily from datRow on next use; writeObject put them back into
        // datRow before writing.
        dependentRows = null;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "ParentATRow";
    }

    /** Object type code of parent rows. */
    public short getObjectType()
    {
        return IObjectTypes.PARENT_AT_ROW;
    }

    /** Writes the dependent rows back into the row data. */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        // Rows are written back only once they have been wrapped; otherwise datRow still holds
        // them unchanged.
        if (dependentRows != null)
        {
            DATRow[] data = new DATRow[dependentRows.size()];
            for (int i = 0; i < data.length; i++)
                data[i] = ManagerSupport.getData((ATRowBase) dependentRows.get(i));
            datRow.setDependentATRows(data);
        }
        return datRow;
    }

    protected synchronized void setInnerData(DATRow data)
    {
        // The list is cleared first so the wrappers are rebuilt from the new data, not the old.
        dependentRows = null;
        super.setInnerData(data);
    }

    /** The dependent rows of this row, wrapped on first use from the row data. */
    public synchronized Vector getDependentATRows()
    {
        if (dependentRows == null)
        {
            dependentRows = new Vector();
            DATRow[] data = datRow.getDependentATRows();
            // Null dependent data gives an empty list.
            for (int i = 0; data != null && i < data.length; i++)
                dependentRows.add(new DependentATRow(data[i], this));
        }
        // This is a copy, so adding to it does not add a row; use addDependentATRow for that.
        return new Vector(dependentRows);
    }

    /** Adds a new dependent row; it is saved with this row. */
    synchronized void addDependentATRow(DependentATRow row)
    {
        // The list is wrapped from the data first so existing dependent rows are kept when the new
        // one is added.
        getDependentATRows();
        dependentRows.add(row);
        markChanged();
    }
}
