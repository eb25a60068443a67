/*
 * An abstract action that also listens for item events and keeps a selected flag; handling the
 * item events is left to subclasses.
 */
package com.allevia.plantops.swing.action;

import java.awt.event.ItemListener;

import javax.swing.AbstractAction;

public abstract class AbstractItemAction extends AbstractAction implements ItemListener, ActionConstants {
    protected boolean selected = false;

    public boolean isSelected() {
        return selected;
    }
    public synchronized void setSelected(boolean newValue) {
        boolean oldValue = selected;
        selected = newValue;
        // AbstractAction fires nothing when the old and new values are equal, so only real changes
        // reach listeners.
        firePropertyChange("selected", new Boolean(oldValue),
            new Boolean(selected));
    }
}
