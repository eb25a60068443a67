package com.allevia.compatibility.ui.plantscheduler;

import java.util.EventListener;

/**
 * The ScheduleEventHandler interface is implemented if a component is
 * interested in receiving events from the scheduler.
 */
public interface ScheduleEventHandler extends EventListener {

    /**
     * Dispatch the scheduler event.
     */
    public void dispatch(ScheduleEvent event);
    
}
