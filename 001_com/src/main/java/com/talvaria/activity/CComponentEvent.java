package com.talvaria.activity;

import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.ScriptEvent;

/**
 * A ccomponent event.
 */
public class CComponentEvent extends ScriptEvent {
    /**
     * Creates a new instance.
     *
     * @param _info The component and optional argument of this event.
     */
    public CComponentEvent(ScriptEvent _info) {
        // The source must be a CComponent, or the cast throws ClassCastException.
        super((CComponent)_info.getSource(), _info.getEvent(), _info.getArgs());
    }
}
