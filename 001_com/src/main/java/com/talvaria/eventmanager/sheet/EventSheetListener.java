/*
 * Receives each event an event sheet passes on, wrapped as EMEvent.
 */
package com.talvaria.eventmanager.sheet;

import java.util.EventListener;

public interface EventSheetListener extends EventListener {
    public void processEvent(EMEvent emEvent);
}
