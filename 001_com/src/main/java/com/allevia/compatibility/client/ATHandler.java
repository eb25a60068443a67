package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ATManager;
import com.allevia.compatibility.ui.Time;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A script-side handle on the rows of one stand-alone or parent application table: it creates,
 * finds and changes rows and saves all rows it handed out or was given in one server call, so
 * a batch of row changes is stored together. Made by the createATHandler script function.
 */
public class ATHandler implements Serializable
{
    private final ATDefinition definition;

    /** The rows to store with the next save, in the order they were added. */
    private final List pending = new ArrayList();

    protected ATHandler(ATDefinition definition)
    {
        // Dependent tables are rejected for the same reason createATRowFilter_ rejects them: their
        // rows only exist under parent rows.
        if (definition == null || definition.isDependent())
            throw new IllegalArgumentException("An ATHandler needs a stand-alone or parent ATDefinition");
        this.definition = definition;
    }

    public ATDefinition getATDefinition()
    {
        return definition;
    }

    private ATManager getManager()
    {
        return definition.getServerImpl().getATManager(definition);
    }

    /** A new row of the table (a GUID name when the name is empty), saved with the next save. */
    public synchronized ATRow createATRow(String name)
    {
        // A freshly created row cannot already be queued, so it is added without the duplicate
        // check in addRow.
        ATRow row = getManager().createATRow(name);
        pending.add(row);
        return row;
    }

    /** The row with the key, with its detail rows; null if there is none. */
    public ATRow getATRow(long key) throws AlleviaException
    {
        // Rows that are only read are not queued. They are saved only after setValue or addRow
        // queues them.
        return getManager().getATRow(key, true);
    }

    /** The row with the name; null if there is none. */
    public ATRow getATRow(String name) throws AlleviaException
    {
        return getManager().getATRow(name, true);
    }

    /** The rows the filter selects, with their detail rows. */
    public Vector getATRows(ATRowFilter filter) throws AlleviaException
    {
        return getManager().getATRows(filter, true);
    }

    /** Sets a column of a row and queues the row for the next save. */
    public synchronized void setValue(ATRowBase row, String columnName, Object value)
    {
        row.setValue(columnName, value);
        addRow(row);
    }

    /** Queues a row (for example one marked deleted) for the next save. */
    public synchronized void addRow(ATRowBase row)
    {
        // The contains check uses equals, so queuing a row twice stores it once.
        if (!pending.contains(row))
            pending.add(row);
    }

    /**
     * Saves every queued row in one call; on success the queue is emptied, on failure it is kept
     * so the save can be retried.
     */
    public synchronized Response save(Time time, String comment, AccessPrivilege privilege)
    {
        Response response = new Response();
        try
        {
            // The manager gets a copy of the queue, so the clear that follows does not empty the
            // list handed over. A null time is passed on as a null calendar.
            getManager().saveATRows(time == null ? null : time.getCalendar(), new ArrayList(pending), null, comment, privilege);
            pending.clear();
        }
        catch (AlleviaException e)
        {
            // Only an AlleviaException is turned into a response; any other exception propagates.
            // In both cases the queue is kept.
            response = e.getResponse();
        }
        return response;
    }
}
