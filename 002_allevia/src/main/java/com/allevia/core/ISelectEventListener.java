/*
 * Callback for SelectEvent objects, registered through ISelectEvent's add and remove methods.
 */
package com.allevia.core;

import java.util.EventListener;

/**
 * ISelectEventListener
 */
public interface ISelectEventListener extends EventListener {
    public void onSelectEvent(SelectEvent ev);
}
