/*
 * An edge from a predecessor task to the dependent parent task, whose delay is added to the
 * predecessor's end when the parent's start is computed. It listens to the predecessor and refires
 * each change, and the parent listens to the connection.
 */
package com.allevia.compatibility.ui.ganttchart;

import com.allevia.core.utility.Utility;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Connection between nodes.
 */
public class GTaskConnection extends GanttChartObject implements PropertyChangeListener
{
    private double delay;
    private GTask parent;
    private GTask predecessor;

    GTaskConnection(GTask parent, GTask predecessor)
    {
        setParent(parent);
        setPredecessor(predecessor);
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        // The property name gets the predecessor's name as a prefix, so listeners can tell which
        // upstream task changed.
        firePropertyChange(predecessor.getName() + "." + e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }

    public double getDelay()
    {
        return delay;
    }

    public GTask getParent()
    {
        return parent;
    }

    public GTask getPredecessor()
    {
        return predecessor;
    }

    public void setDelay(double value)
    {
        double oldValue = getDelay();

        delay = value;
        // The parent listens to this connection, so a new delay makes it drop its cached start.
        firePropertyChange("delay", oldValue, getDelay());
    }

    protected void setParent(GTask task)
    {
        parent = task;
    }

    protected void setPredecessor(GTask value)
    {
        // The listener moves with the predecessor, so a detached task no longer reaches this
        // connection; null just stops listening.
        if (predecessor != null)
            predecessor.removePropertyChangeListener(this);
        predecessor = value;
        if (predecessor != null)
            predecessor.addPropertyChangeListener(this);

    }

    public String toString()
    {
        return Utility.stripClassName(getClass().getName()) + "[parent=" + getParent() + ", predecessor=" +  getPredecessor() + ", delay=" + getDelay() + "]";
    }
}
