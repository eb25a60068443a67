package com.allevia.manager;

import com.allevia.client.event.KeyedStatusListener;

import java.beans.PropertyChangeListener;

/**
 * Objects that can be stored in the client cache must implement this interface.
 */
public interface Cacheable
{
    /**
     * Returns the key of this object.
     */
    public long    getKey();

    /**
     * Returns the unique name of the object.
     */
    public String  getUniqueName();

    /**
     * Is the value of this Object changed?
     */
    public boolean isChanged();

    /**
     * Is this a new Object that has not yet been saved to the database?
     */
    public boolean isNew();

    /**
     * Standard PropertyChangeListener registration method.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Standard PropertyChangeListener unregistration method.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Standard KeyedStatusListener registration method.
     */
    public void addKeyedStatusListener(KeyedStatusListener l);

    /**
     * Standard KeyedStatusListener unregistration method.
     */
    public void removeKeyedStatusListener(KeyedStatusListener l);
}
