package com.allevia.compatibility.ui.controls;

import java.util.EventObject;

/**
 * Select event for the route editor.
 */
public class SelectEvent extends EventObject
{
    /**
     * The source is either the selected object or a list of them.
     */
    public SelectEvent(Object source)
    {
        super(source);
    }
}
