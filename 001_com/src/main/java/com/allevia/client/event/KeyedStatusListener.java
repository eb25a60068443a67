/*
 * Callbacks for KeyedStatusEvent, one per action; implementers must supply all three.
 */
package com.allevia.client.event;

import java.util.EventListener;

public interface KeyedStatusListener extends EventListener {
    void objectSaved(KeyedStatusEvent evt);
    void objectRefreshed(KeyedStatusEvent evt);
    void objectDeleted(KeyedStatusEvent evt);
}
