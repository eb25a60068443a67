/*
 * Definition type held by a calendar container; EVENT names its single event kind, which
 * calendarEvents lists, and the named constructor goes through setName validation.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

public
class CalendarEventDefinition extends EventDefinition implements Serializable
{
    public static final String EVENT = "calendarEvent";
    public static final String[] calendarEvents = {CalendarEventDefinition.EVENT};
    
    
    /*
     * Constructors
     */
    
    public
    CalendarEventDefinition()
    {
        super();
    }
    
    public
    CalendarEventDefinition(String name)
    {
        super(name);
    }
}
