package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATCell;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The common base of the rows of an application table: the row's cells, one per column, each
 * holding its value as text with the column's data type, plus the detail rows of other tables
 * that refer to this row, grouped by their table. Values are read and written by column name and
 * typed by the column's data type code (see DCInstance.toValue).
 */
public abstract class ATRowBase extends Keyed implements Serializable
{
    protected DATRow datRow;

    /** The table definition; resolved from the row's definition key when not given. */
    protected transient ATDefinition atDefinition;

    /** Detail rows by the key of their table definition, in the order first met. */
    protected transient Map detailRowMap;

    /** A new row of the definition with the given data. */
    protected ATRowBase(DATDefinition definitionData, Server server)
    {
        // A row made this way has no cells. getCell adds each cell the first time its column is
        // set.
        this(newRowData(definitionData.getKey()), server);
        markNew();
    }

    /** A new row of the definition; every column starts with its default value. */
    protected ATRowBase(ATDefinition definition, Server server)
    {
        // The delegated constructor has already run initialize with atDefinition still null, which
        // looks the definition up by key. The given definition then replaces that result.
        this(newRowData(definition.getKey()), server);
        atDefinition = definition;
        List columns = definition.getATColumnDefinitions();
        DATCell[] cells = new DATCell[columns.size()];
        for (int i = 0; i < cells.length; i++)
        {
            ATColumnDefinition column = (ATColumnDefinition) columns.get(i);
            cells[i] = newCell(column);
            // Each cell starts from the column default, in column order, so cell i belongs to
            // column i.
            cells[i].setValue(column.getDefaultValue());
        }
        datRow.setDataCells(cells);
        markNew();
    }

    protected ATRowBase(DATRow data, Server server)
    {
        super(data, server);
        datRow = data;
        initialize();
    }

    private static DATRow newRowData(long definitionKey)
    {
        DATRow data = new DATRow();
        data.setAtDefinitionKey(definitionKey);
        return data;
    }

    private static DATCell newCell(ATColumnDefinition column)
    {
        DATCell cell = new DATCell();
        cell.setName(column.getName());
        cell.setDataType(column.getDataType());
        cell.setReferencedType(column.getReferencedType());
        return cell;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        initialize();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    /** Groups the detail rows of the data by their table definition. */
    private void initialize()
    {
        // Kept when already set, so the definition passed to the constructor or restored earlier
        // is not looked up again.
        if (atDefinition == null)
            atDefinition = getDefinition(datRow.getAtDefinitionKey());
        // The map is rebuilt on every initialize, so detail wrappers from earlier data are
        // dropped.
        detailRowMap = new LinkedHashMap();
        DATRow[] details = datRow.getDetailRows();
        for (int i = 0; details != null && i < details.length; i++)
        {
            ATDefinition detailDefinition = getDefinition(details[i].getAtDefinitionKey());
            // A detail row whose definition cannot be resolved is still kept, as a plain ATRow
            // built from its data.
            ATRow detail = (detailDefinition != null)
                ? ManagerSupport.createATRow(details[i], detailDefinition)
                : new ATRow(details[i], getServer());
            getDetailRowSupport(details[i].getAtDefinitionKey()).addObject(detail);
        }
    }

    private ATDefinition getDefinition(long key)
    {
        try
        {
            return (ATDefinition) getServerImpl().getATDefinitionManager().getObject(key);
        }
        catch (AlleviaException e)
        {
            // A failed lookup is logged and gives null. Callers then treat the definition as
            // unknown.
            EventLog.logException(e, this, "getDefinition(" + key + ")");
            return null;
        }
    }

    public String getClassType()
    {
        return "ATRow";
    }

    /** Writes the current detail rows of every detail table back into the row data. */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        // With no detail groups the data keeps whatever detail rows it already held. Otherwise the
        // rows are written group by group, in the order the groups were first met.
        if (detailRowMap != null && !detailRowMap.isEmpty())
        {
            List all = new ArrayList();
            for (Iterator iter = detailRowMap.values().iterator(); iter.hasNext();)
                all.addAll(((DetailRowSupport) iter.next()).getInnerData());
            datRow.setDetailRows((DATRow[]) all.toArray(new DATRow[all.size()]));
        }
        return datRow;
    }

    /** Also reachable from ObjectUtilities, which replaces row data by its exact type. */
    protected synchronized void setInnerData(DATRow data)
    {
        super.setInnerData(data);
        datRow = data;
        if (datRow != null)
        {
            initialize();
            fireRefreshed();
        }
    }

    /** The definition of the table this row belongs to. */
    public synchronized ATDefinition getATDefinition()
    {
        if (atDefinition == null)
            atDefinition = getDefinition(datRow.getAtDefinitionKey());
        return atDefinition;
    }

    /** Marks the row deleted; the deletion is stored with the next save. */
    public synchronized void markAsDeleted()
    {
        markDeleted();
    }

    /*---- Values ------------------------------------------------------------------------------*/

    private DATCell findCell(String columnName)
    {
        DATCell[] cells = datRow.getDataCells();
        for (int i = 0; cells != null && i < cells.length; i++)
        {
            // Names match ignoring case, and a cell with a null name never matches.
            if (cells[i].getName() != null && cells[i].getName().equalsIgnoreCase(columnName))
                return cells[i];
        }
        return null;
    }

    /**
     * The cell of the column, created from the column definition when the row has none yet;
     * an unknown column is rejected.
     */
    private DATCell getCell(String columnName)
    {
        DATCell cell = findCell(columnName);
        if (cell != null)
            return cell;
        ATDefinition definition = getATDefinition();
        ATColumnDefinition column = (definition != null) ? definition.getATColumnDefinition(columnName) : null;
        if (column == null)
            throw new IllegalArgumentException("No column " + columnName + " in " + definition);
        cell = newCell(column);
        DATCell[] cells = datRow.getDataCells();
        // The array grows by one and the new cell is appended. For example, 3 cells become 4, with
        // the new cell at index 3. Unlike the constructor, the new cell gets no default value.
        DATCell[] grown = new DATCell[(cells != null ? cells.length : 0) + 1];
        if (cells != null)
            System.arraycopy(cells, 0, grown, 0, cells.length);
        grown[grown.length - 1] = cell;
        datRow.setDataCells(grown);
        return cell;
    }

    /**
     * The value of the column, typed by its data type; binary values are read from the server
     * on first use. Null when the column has no value.
     */
    public synchronized Object getValue(String columnName)
    {
        DATCell cell = findCell(columnName);
        // An unknown column reads as null here, while setValue rejects it.
        if (cell == null)
            return null;
        if (cell.getDataType() == 7)
        {
            // Only a saved row has a blob on the server to read. A fetched blob is kept in the
            // cell, and a failed fetch returns null and is tried again next call.
            if (cell.getBlobData() == null && !isNew())
            {
                try
                {
                    cell.setBlobData(getServerImpl().getATManager(getATDefinition()).getDataBlob(getKey(), columnName));
                }
                catch (AlleviaException e)
                {
                    EventLog.logException(e, this, "getValue(" + columnName + ")");
                }
            }
            return cell.getBlobData();
        }
        return DCInstance.toValue(cell.getValue(), cell.getDataType(), getServer());
    }

    /**
     * The object an object column refers to, read through the manager of the column's referenced
     * type, as the result of the response (null when the column is empty or the object is gone);
     * a failed lookup gives an error response.
     */
    public synchronized Response getKeyed(String columnName)
    {
        Response r = new Response();
        DATCell cell = findCell(columnName);
        // An empty or whitespace-only value gives a response with no result and no error.
        if (cell == null || cell.getValue() == null || cell.getValue().trim().length() == 0)
            return r;
        try
        {
            // Surrounding spaces are ignored, so " 42 " reads key 42. A non-numeric value ends in
            // the catch as an error response.
            long key = Long.parseLong(cell.getValue().trim());
            r.setResult(getServerImpl().getObjectManager(cell.getReferencedType()).getObject(key));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "getKeyed(" + columnName + ")");
            r = ErrorHandling.createResponse(this, e);
        }
        return r;
    }

    /**
     * Sets the value of the column; objects are stored by key, binary values as blob data and
     * all others as text.
     */
    public synchronized void setValue(String columnName, Object value)
    {
        DATCell cell = getCell(columnName);
        // The old value is captured before the change. For a non-binary column it is the stored
        // text, not the typed value passed in.
        Object old = (cell.getDataType() == 7) ? cell.getBlobData() : cell.getValue();
        if (cell.getDataType() == 7)
            cell.setBlobData((byte[]) value);
        else
            cell.setValue(DCInstance.toText(value));
        markChanged();
        firePropertyChange(columnName, old, value);
    }

    public void setValue(ATColumnDefinition column, Object value)
    {
        setValue(column.getName(), value);
    }

    /*---- Detail rows --------------------------------------------------------------------------*/

    /** The detail rows of one detail table, created empty on first use. */
    protected synchronized DetailRowSupport getDetailRowSupport(long detailDefinitionKey)
    {
        if (detailRowMap == null)
            detailRowMap = new LinkedHashMap();
        // The key is boxed, so the same table key always finds the same group.
        Long key = Long.valueOf(detailDefinitionKey);
        DetailRowSupport support = (DetailRowSupport) detailRowMap.get(key);
        if (support == null)
        {
            support = new DetailRowSupport();
            detailRowMap.put(key, support);
        }
        return support;
    }

    /**
     * The detail rows of one detail table under this master row. A row added here is saved with
     * its master.
     */
    protected class DetailRowSupport implements Serializable
    {
        private final List rows = new Vector();

        /** Adds the row unless a row with the same key is already held, which is replaced. */
        public synchronized void addObject(ATRow row)
        {
            for (int i = 0; i < rows.size(); i++)
            {
                ATRow held = (ATRow) rows.get(i);
                // The same object is never added twice.
                if (held == row)
                    return;
                // Only saved rows are matched by key, and the newer object replaces the held one.
                // New rows are matched by identity only, so two distinct new rows are both kept.
                if (!row.isNew() && held.getKey() == row.getKey())
                {
                    rows.set(i, row);
                    return;
                }
            }
            rows.add(row);
        }

        public synchronized List getAllObjects()
        {
            // A copy, so callers cannot change the held rows through it.
            return new Vector(rows);
        }

        synchronized List getInnerData()
        {
            List data = new ArrayList();
            for (Iterator iter = rows.iterator(); iter.hasNext();)
                data.add(ManagerSupport.getData((ATRowBase) iter.next()));
            return data;
        }
    }
}
