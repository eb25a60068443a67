package com.allevia.compatibility.ui.plantscheduler;

import java.util.EventObject;

/**
 * Event generated when an object within a schedule has changed.
 */
public class ScheduleEvent extends EventObject {

    /**
     * The object which changed within the schedule.  This may be a job, task, resource
     * or other object within the schedule.
     */
    private Object m_scheduleObject;
    
    
    /**
     * Construct a ScheduleEvent, given the object that generated the event and
     * the schedule object which has changed.
     * @param source the source object that generated the event.
     * @param obj the object which has changed.   This is used to determine what the type
     *     of object that has changed.
     */
    public ScheduleEvent(Object source, Object obj) {
        // The source must not be null, because EventObject rejects a null source with an
        // IllegalArgumentException.
        super(source);
        // The changed object may be null. In that case all of the is-type checks return false.
        m_scheduleObject = obj;
    }
    

    /**
     * Return the object that changed.
     * @return the object that has changed.
     */
    public Object getScheduleObject() {
        return m_scheduleObject;
    }
    
    /**
     * Check to see the object that changed is of type "job".
     * @return true if the object that has changed is of type "job", otherwise false is returned.
     */
    public boolean isJob() {
        // These instanceof tests are independent of each other. A subclass object could make more
        // than one of them true.
        return (m_scheduleObject instanceof Job);
    }
    
    /**
     * Check to see the object that changed is of type "resource".
     * @return true if the object that has changed is of type "resource", otherwise false is returned.
     */
    public boolean isResource() {
        return (m_scheduleObject instanceof Resource);
    }

    /**
     * Check to see the object that changed is of type "resource category".
     * @return true if the object that has changed is of type "resource category", otherwise false is returned.
     */
    public boolean isResourceCategory() {
        return (m_scheduleObject instanceof ResourceCategory);
    }
    
    /**
     * Check to see the object that changed is of type "task".
     * @return true if the object that has changed is of type "task", otherwise false is returned.
     */
    public boolean isTask() {
        return (m_scheduleObject instanceof Task);
    }
    
}
