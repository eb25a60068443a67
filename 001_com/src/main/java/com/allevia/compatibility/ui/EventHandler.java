package com.allevia.compatibility.ui;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listener that dispatches events to a target object.
 */
public interface EventHandler extends EventListener {
    /**
     * Dispatches the event using the specified event object.
     */
    public void dispatch(Object target, EventObject eventObj);
}
