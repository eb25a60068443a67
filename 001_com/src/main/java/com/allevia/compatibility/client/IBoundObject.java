package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusListener;

/**
 * A keyed client object that can be bound to an ObjectBinder. Besides property changes, binders
 * listen to its save, refresh and delete status.
 */
public interface IBoundObject extends IBoundBase {

    /**
     * Class name of Step; an ObjectBinder bound to this class also accepts its subclasses listed
     * as binding exceptions.
     */
    String STEP_CLASS = "com.allevia.compatibility.client.Step";

    /**
     * Binders listen here for the object's save, refresh and delete.
     */
    void addKeyedStatusListener(KeyedStatusListener l);

    void removeKeyedStatusListener(KeyedStatusListener l);
}
