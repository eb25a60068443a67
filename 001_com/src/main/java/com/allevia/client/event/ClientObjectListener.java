/*
 * Receives every ClientObjectEvent through one dispatch method, whatever its id.
 */
package com.allevia.client.event;

import java.util.EventListener;

public interface ClientObjectListener extends EventListener {
    void dispatch(ClientObjectEvent evt);

 }
