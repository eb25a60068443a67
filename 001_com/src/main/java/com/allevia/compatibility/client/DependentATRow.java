package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IATDefinitionTypes;
import com.allevia.plantops.common.dataobjects.DATRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A row of a dependent application table. It exists only under a row of the parent table and is
 * saved and deleted through that row (see ParentATRow.getDependentATRows).
 */
public class DependentATRow extends ATRowBase implements Serializable
{
    /** A new dependent row of the definition under the parent row, which takes it in. */
    protected DependentATRow(ATDefinition definition, ParentATRow parent)
    {
        super(definition, parent.getServer());
        // Type and parent key are set before the parent takes the row in, so the row is complete
        // when it is added.
        datRow.setType(IATDefinitionTypes.TYPE_DEPENDENT);
        datRow.setParentKey(parent.getKey());
        parent.addDependentATRow(this);
    }

    /** A stored dependent row read with its parent row. */
    protected DependentATRow(DATRow data, ParentATRow parent)
    {
        // Unlike the other constructor, this one does not add the row to the parent, and the row
        // keeps the type and parent key of its data.
        super(data, parent.getServer());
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

    public String getClassType()
    {
        return "DependentATRow";
    }
}
