package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * The detail rows of a master ATRow that belong to one details table. New rows are stored with
 * the master, so adding one marks the master changed; rows that already exist (fetched page by
 * page) are only collected.
 */
class DetailRowSupport extends KeyedDependentListSupport implements Serializable
{
    /** Key of the details table definition the rows belong to. */
    private long atDefinitionKey;
    private transient ATDefinition atDefinition = null;

    DetailRowSupport(AbstractClient master, long atDefinitionKey, DATRow[] rows)
    {
        super(master, rows);
        this.atDefinitionKey = atDefinitionKey;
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

    protected Class getInnerType()
    {
        return DATRow.class;
    }

    protected Object toInnerData(Object row)
    {
        return ((ATRow) row).getInnerData();
    }

    /**
     * Wraps a row of the details table. The definition comes from the row data (the key field is
     * not set yet while the constructor builds the list); a row without one uses the table's.
     */
    protected Object fromInnerData(Object data)
    {
        DATRow row = (DATRow) data;
        ATDefinition definition = getATDefinition(row.getAtDefinitionKey() > 0 ? row.getAtDefinitionKey() : atDefinitionKey);
        if (definition == null)
        {
            return null;
        }
        return ManagerSupport.createATRow(row, definition);
    }

    private ATDefinition getATDefinition(long key)
    {
        if (atDefinition == null || atDefinition.getKey() != key)
        {
            try
            {
                atDefinition = (ATDefinition) owner.getServerImpl().getATDefinitionManager().getObject(key);
            }
            catch (Exception e)
            {
                EventLog.logException(e, this, "getATDefinition(" + key + ")");
            }
        }
        return atDefinition;
    }

    /**
     * A new row is added as an edit of the master; an existing row is only collected, without
     * marking the master changed.
     */
    protected boolean addObject(Object row)
    {
        if (row == null || ((ATRow) row).isNew())
        {
            return super.addObject(row);
        }
        if (contains(row))
        {
            return false;
        }
        if (objects == null)
        {
            objects = new Vector();
        }
        objects.add(row);
        ((ATRow) row).addClientObjectListener(this);
        ((ATRow) row).addPropertyChangeListener(this);
        return true;
    }
}
