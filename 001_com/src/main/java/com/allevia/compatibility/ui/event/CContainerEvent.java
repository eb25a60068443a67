package com.allevia.compatibility.ui.event;

import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.CContainer;

import java.util.EventObject;

/**
 * Container event.
 */
public class CContainerEvent extends EventObject
{
    public final static int CONTAINER_FIRST = 800;
    public final static int CONTAINER_LAST = 801;
    /**
     * Added and removed reuse the first and last ids, so a new type would need to widen the range.
     */
    public final static int COMPONENT_ADDED = CONTAINER_FIRST;
    public final static int COMPONENT_REMOVED = CONTAINER_LAST;

    private int id;
    private CComponent child;

    /**
     * Constructs a CContainerEvent object with the specified source container.
     * 
     * @param container
     *            The source container.
     * @param id
     *            An integer indicating the type of event.
     * @param child
     *            The affected component.
     */
    public CContainerEvent(CComponent container, int id, CComponent child)
    {
        super(container);
        this.child = child;
        this.id = id;
    }

    /**
     * Returns the originator of the event.
     * 
     * @return The Container object that originated the event.
     */
    public CContainer getContainer()
    {
        // Throws ClassCastException if the event was built with a container that is not a
        // CContainer.
        return (CContainer)source;
    }

    /**
     * Returns the component that was affected by the event.
     * 
     * @return the component that was affected by the event.
     */
    public CComponent getChild()
    {
        return child;
    }

    /**
     * Returns the container event id.
     * 
     * @return the container event id.
     */
    public int getID()
    {
        return id;
    }

    /**
     * Returns a string identifying this container event.
     * 
     * @return a string identifying the event and its source.
     */
    public String toString()
    {
        // Prefers the component name, falling back to the source itself when it has no name.
        String ret = (source instanceof CComponent ? ((CComponent)source).getName() : null);
        return getClass().getName() + "[" + paramString() + "] on " + (ret != null ? ret : source);
    }

    /**
     * Returns a parameter string identifying this event. This method is useful
     * for event logging and for debugging.
     * 
     * @return a string identifying the event and its attributes.
     */
    public String paramString()
    {
        String typeStr;
        switch (id)
        {
        case COMPONENT_ADDED:
            typeStr = "COMPONENT_ADDED";
            break;
        case COMPONENT_REMOVED:
            typeStr = "COMPONENT_REMOVED";
            break;
        default:
            typeStr = "unknown type";
        }
        // Throws NullPointerException when the child is null.
        return typeStr + ",child=" + child.getName();
    }
}
