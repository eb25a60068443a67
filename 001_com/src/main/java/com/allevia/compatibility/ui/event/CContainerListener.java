/*
 * Receives CContainerEvents when a child is added to or removed from a container;
 * CContainerAdapter gives empty defaults.
 */
package com.allevia.compatibility.ui.event;

import java.util.EventListener;

/**
 * Container listener.
 */
public interface CContainerListener extends EventListener 
{
    void componentAdded(CContainerEvent e);
    void componentRemoved(CContainerEvent e);
}
