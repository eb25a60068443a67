package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DFilterParameter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
 * Wraps a filter parameter data object holding a name, a default value and a value.
 */
public class FilterParameter implements java.io.Serializable {
    /**
     * The underlying data access object.
     */
    private DFilterParameter dFilterParameter;

    /**
     * The registered listeners.
     */
    transient EventListenerList listeners;

    /**
     * Creates a parameter backed by a new data object.
     */
    protected FilterParameter() {
        // Listeners stay null until the first registration, so events before that are dropped.
        this(new DFilterParameter());
    }

    /**
     * Creates a parameter wrapping the given data object.
     *
     * @param dfp   The data object to wrap.
     */
    protected FilterParameter(DFilterParameter dfp) {
        this.dFilterParameter = dfp;
    }

    /**
     * Just calls the default, readObject method.
     */
    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    /**
     * Just calls the default, writeObject method.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Here getInnerData has no side effect; the call only mirrors the other classes'
        // serialization pattern.
        this.getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Replaces the wrapped data object.
     *
     * @param dObject   The new data object.
     */
    protected void setInnerData(DFilterParameter dObject) {
        this.dFilterParameter = dObject;
    }

    /**
     * Returns the wrapped data object.
     *
     * @return  The data object.
     */
    protected DFilterParameter getInnerData() {
        return dFilterParameter;
    }

    /**
     * Gets the name of the filter parameter.
     *
     * @return  The name of the parameter.
     */
    public String getName() {
        return dFilterParameter.getName();
    }

    /**
     * Gets the default value for the filter parameter.
     *
     * @return  The default value.
     */
    public String getDefaultValue() {
        return dFilterParameter.getDefaultValue();
    }

    /**
     * Gets the filter parameter value.
     *
     * @return  The value.
     */
    public String getValue() {
        return dFilterParameter.getValue();
    }

    /**
     * Sets the filter parameter's name.
     *
     * @param newName   The name of the parameter.
     */
    public void setName(String newName) {
        String oldName = getName();
        dFilterParameter.setName(newName);
        firePropertyChange("name", oldName, getName());
    }

    /**
     * Sets the filter parameter's default value.
     *
     * @param newValue  The new default value for the parameter.
     */
    public void setDefaultValue(String newValue) {
        String oldValue = getDefaultValue();
        dFilterParameter.setDefaultValue(newValue);
        firePropertyChange("defaultValue", oldValue, getDefaultValue());
    }

    /**
     * Sets the filter parameter's value. No property change event is fired.
     *
     * @param newValue  The new value for the parameter.
     */
    public void setValue(String newValue) {
        // Unlike the other setters, listeners are not told about value changes.
        this.dFilterParameter.setValue(newValue);
    }

    /**
     * Null-safe equality check.
     *
     * @param o1
     * @param o2
     * @return  True if both are null or equal.
     */
    private boolean equals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        else {
            return o1.equals(o2);
        }
    }

    /**
     * Fires the property change event if necessary.
     *
     * @param prop  The name of the property.
     * @param old   The old value.
     * @param value The new value, for the property.
     */
    private void firePropertyChange(String prop, String old, String value) {
        // Events fire only when the value actually changes, treating two nulls as equal.
        if (!equals(old, value)) {
            firePropertyChangeEvent(prop, old, value);
        }
    }

    /**
     * Fires the event. Iterates through every property change listener and calls the property changed method.
     *
     * @param prop      The name of the property.
     * @param old       The old value.
     * @param newValue  The new value, for the property.
     */
    private void firePropertyChangeEvent(String prop, Object old, Object newValue) {
        if (listeners == null) {
            return;
        }
        Object[] listens = listeners.getListeners(PropertyChangeListener.class);
        if (listens.length > 0) {
            PropertyChangeEvent evt = new PropertyChangeEvent(this, prop, old, newValue);
            // Listeners are notified last-registered first, the usual order for Swing listener
            // lists.
            for (int i = listens.length-1; i>=0; i-=1) {
                ((PropertyChangeListener)listens[i]).propertyChange(evt);
            }
        }
    }

    /**
     * Adds an event listener to the list.
     *
     * @param listener      The event listener that should be added to the list.
     */
    private final void addEventListener(Class listenerType, EventListener listener)  {
        // A null listener is rejected immediately rather than stored and failing later during
        // dispatch.
        if (listener == null) throw new IllegalArgumentException("null parameter not allowed");
        if (listeners == null) listeners = new EventListenerList();
        listeners.add(listenerType, listener);
    }

    /**
     * Removes an event listener from the list.
     *
     * @param listener      The event listener to remove.
     */
    private final void removeEventListener(Class listenerType, EventListener listener) {
        if (listener == null) throw new IllegalArgumentException("null parameter not allowed");
        // Removing before any listener was added is a no-op.
        if (listeners != null) listeners.remove(listenerType, listener);
    }

    /**
     * Just calls addEventListener.
     *
     * @param l     The event listener.
     */
    protected final void addPropertyChangeListener(PropertyChangeListener l) {
        addEventListener(PropertyChangeListener.class, l);
    }

    /**
     * Just calls removeEventListener.
     *
     * @param l     The event listener.
     */
    protected final void removePropertyChangeListener(PropertyChangeListener l) {
        removeEventListener(PropertyChangeListener.class, l);
    }

    /**
     * Returns the parameter name.
     *
     * @return  The name of the object.
     */
    public String toString() {
        // May return null when the data object has no name.
        return getName();
    }
}
