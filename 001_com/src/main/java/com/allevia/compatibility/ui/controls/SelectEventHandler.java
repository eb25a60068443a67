/*
 * Callback for SelectEvents, registered through RouteEditor to react to step selection.
 */
package com.allevia.compatibility.ui.controls;

import java.util.EventListener;

/**
 * Select event handler.
 */
public interface SelectEventHandler extends EventListener
{
    public void dispatch(SelectEvent e);
}
