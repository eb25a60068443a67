package com.allevia.compatibility.ui.event;

/**
 * An abstract adapter class for receiving container events.
 * The methods in this class are empty; this class is provided as a convenience
 * for easily creating listeners by extending this class and overriding only the
 * methods of interest.
 */
public abstract class CContainerAdapter implements CContainerListener 
{
    /**
     * Invoked when a component has been added to the container.
     */
    public void componentAdded(CContainerEvent e) {}

    /**
     * Invoked when a component has been removed from the container.
     */
    public void componentRemoved(CContainerEvent e) {}
}
