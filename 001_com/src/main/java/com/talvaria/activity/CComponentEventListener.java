package com.talvaria.activity;

import java.util.EventListener;

/**
 * A listener for ccomponent events.
 */
public interface CComponentEventListener extends EventListener {
    /**
     * The returned Object is the listener's reply to the event.
     */
    Object ccomponentEventFired(CComponentEvent _evnt);
}
