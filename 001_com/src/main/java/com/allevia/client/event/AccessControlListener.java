/*
 * Callback invoked with an AccessControlEvent when access changes.
 */
package com.allevia.client.event;

import java.util.EventListener;

public interface AccessControlListener extends EventListener {
    void accessChanged(AccessControlEvent evt);

}
