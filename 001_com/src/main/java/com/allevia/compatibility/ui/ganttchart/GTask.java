/*
 * A node in a Gantt chart dependency graph. Each task owns connections to its predecessors and
 * keeps a reverse list of successors. Its start is computed lazily as the latest predecessor end
 * plus the connection delay, but no earlier than its own offset. The value is cached until
 * invalidate sets it to NaN. Setters fire property changes, and connections relay a predecessor's
 * changes to the dependent task, which invalidates and refires them, so changes spread downstream.
 * addPredecessor rejects cycles, and names must be unique within the owning GanttChartPanel.
 */
package com.allevia.compatibility.ui.ganttchart;

import com.allevia.core.utility.Utility;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * A task of the Gantt chart.
 */
public class GTask extends GanttChartObject implements PropertyChangeListener
{
    private String name;
    private double duration;
    private List<GTaskConnection> connections;
    private double offset;
    private Object[] udas;

    /**
     * The successor list is kept only by another task's addPredecessor and removePredecessor;
     * start is the cached value, recomputed when it is NaN.
     */
    transient List<GTask> successors;
    transient double start;
    transient GanttChartPanel ganttChartPanel;

    /**
     * The panel is assigned before setName because setName checks the panel for duplicate names.
     */
    GTask(String name, GanttChartPanel ganttChartPanel)
    {
        this.ganttChartPanel = ganttChartPanel;
        setName(name);
    }

    GTask(String name, GanttChartPanel ganttChartPanel, GTask ... predecessors)
    {
        this(name, ganttChartPanel);
        // A null varargs array is accepted; each predecessor goes through addPredecessor, so
        // duplicates are merged and cycles throw.
        if (predecessors != null)
        {
            for (int i=0; i<predecessors.length; i++)
            {
                addPredecessor(predecessors[i]);
            }
        }
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        // Called for changes relayed by a connection (its delay or its predecessor's properties):
        // the cached start is dropped and the event is refired so this task's own successors
        // invalidate in turn.
        invalidate();
        firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }

    public void invalidate()
    {
        this.start = Double.NaN;
    }

    /**
     * Parent cannot be a child.  Cannot get into deadly embrace by adding
     * the parent as the child.
     * @param task the candidate predecessor
     * @return true if this task is not among the task and its predecessors
     */
    public boolean isValidPredecessor(GTask task)
    {
        // Collects the task and all of its transitive predecessors; the task is valid only if this
        // is not among them. If B already depends on A, A.addPredecessor(B) collects [B, A], finds
        // A and is rejected. A task offered as its own predecessor is rejected the same way, and
        // null is valid.
        List< GTask> data = new Vector<GTask>();

        if (task != null)
        {
            data.add(task);
            task.getPredecessors(data);
        }

        return !data.contains(this);
    }

    private void getPredecessors(List<GTask> usedTasks)
    {
        GTask[] tasks = getPredecessors();

        if (tasks != null)
        {
            for (int i=0; i<tasks.length; i++)
            {
                // The contains check keeps shared ancestors in diamond-shaped graphs from being
                // walked twice.
                if (!usedTasks.contains(tasks[i]))
                {
                    usedTasks.add(tasks[i]);
                    tasks[i].getPredecessors(usedTasks);
                }
            }
        }
    }

    public GTaskConnection addPredecessor(GTask task)
    {
        if (task == null)
            return null;

        // An existing connection to the same task is returned unchanged, without an event, so a
        // predecessor is never linked twice.
        GTaskConnection result = getConnection(task);

        if (result != null)
            return result;

        if (!isValidPredecessor(task))
            throw new IllegalArgumentException("'" + task.getName() + "' cannot be a predecessor of '" + getName() +"'");

        // The new connection listens to the predecessor, this task listens to the connection, and
        // the reverse successor link is added before invalidating and notifying.
        result = new GTaskConnection(this, task);
        getConnections().add(result);
        task.addSuccessor(this);
        result.addPropertyChangeListener(this);
        invalidate();
        firePropertyChange("predecessor", null, task);

        return result;
    }

    public GTask[] getPredecessors()
    {
        GTask[] result;
        List connections = getConnections();

        result = new GTask[connections.size()];

        for (int i=0; i<result.length; i++)
        {
            result[i] = ((GTaskConnection)connections.get(i)).getPredecessor();
        }

        return result;
    }

    /**
     * Undoes every link made by addPredecessor; clearing the connection's predecessor also
     * detaches it from that task's events. A task that is not a predecessor is ignored.
     */
    public void removePredecessor(GTask task)
    {
        GTaskConnection connection = getConnection(task);

        if (connection != null)
        {
            connection.removePropertyChangeListener(this);
            task.removeSuccessor(this);
            getConnections().remove(connection);
            connection.setParent(null);
            connection.setPredecessor(null);
            invalidate();
            firePropertyChange("predecessor", task, null);
        }
    }

    private void addSuccessor(GTask category)
    {
        if (successors == null)
            successors = new Vector<GTask>();
        successors.add(category);
    }

    public GTask[] getSuccessors()
    {
        // Returns a fresh array, or an empty one when no successor was ever added.
        return successors != null ? Utility.toArray(GTask.class, successors) : new GTask[0];
    }

    private void removeSuccessor(GTask task)
    {
        if (successors != null)
            successors.remove(task);
    }

    public GTaskConnection getConnection(GTask task)
    {
        for (GTaskConnection GTaskConnection : getConnections())
        {
            // Matching is by identity, not equals.
            if (GTaskConnection.getPredecessor() == task)
                return GTaskConnection;
        }
        return null;
    }

    /**
     * Return the list of GTaskConnection
     * @return List<GTaskConnection>
     */
    public List< GTaskConnection> getConnections()
    {
        if (connections == null)
            connections = new Vector<GTaskConnection>();
        return connections;
    }

    public double getDuration()
    {
        return duration;
    }

    public double getEnd()
    {
        return getStart() + getDuration();
    }

    public String getName()
    {
        return name;
    }

    public double getOffset()
    {
        return offset;
    }

    public double getStart()
    {
        // Recomputes as the maximum of 0 and each predecessor end plus delay, then applies the
        // offset if it is larger. With predecessors ending at 5 (delay 2) and 8 (delay 0), start
        // is 8, or 10 with offset 10. The recursion ends because addPredecessor rejects cycles.
        if (Double.isNaN(this.start))
        {
            double start = 0.0;

            for (GTaskConnection GTaskConnection : getConnections())
            {
                start = Math.max(start, GTaskConnection.getPredecessor().getEnd() + GTaskConnection.getDelay());
            }
            this.start = (offset > start ? offset : start);
        }
        return this.start;
    }

    public Object getUDA(int index)
    {
        // An index that is negative, past the array or not yet allocated yields null.
        return (udas != null && 0 <= index && index < udas.length ? udas[index] : null);
    }

    public Object[] getUDAs()
    {
        return udas;
    }

    public void setDuration(double value)
    {
        // Duration changes only this task's end, not its start, so nothing is invalidated here;
        // successors invalidate through the event relayed by their connections.
        double oldValue = getDuration();
        this.duration = value;
        firePropertyChange("duration", oldValue, getDuration());
    }

    public void setName(String name)
    {
        String oldValue = getName();
        // A new name equal to the old one ignoring case is skipped, so a change of letter case
        // alone leaves the name unchanged and fires nothing.
        if (!(oldValue != null && name != null && oldValue.equalsIgnoreCase(name)))
        {
            if (ganttChartPanel.getGTask(name) != null)
                throw new IllegalArgumentException("GTask '" + name + "' already exist");
            this.name = name;
            firePropertyChange("name", oldValue, getName());
        }
    }

    public void setOffset(double value)
    {
        double oldValue = getOffset();
        this.offset = value;
        invalidate();
        firePropertyChange("offset", oldValue, getOffset());
    }

    public void setUDA(int index, Object value)
    {
        // The array grows to index+1 and keeps existing entries: with length 2, setUDA(4, v) gives
        // length 5, with slots 2 and 3 null.
        if (index < 0)
            throw new IllegalArgumentException();
        Object oldValue = getUDA(index);
        if (udas == null)
        {
            udas = new Object[index+1];
        }
        else if (index >= udas.length)
        {
            udas = Arrays.copyOf(udas, index+1);
        }
        udas[index] = value;
        firePropertyChange("uda[" + index + "]", oldValue, getUDA(index));
    }

    public void setUDAs(Object[] value)
    {
        Object[] oldValue = getUDAs();
        this.udas = value;
        firePropertyChange("udas", oldValue, getUDAs());
    }

    public String toString()
    {
        return getName();
    }
}
