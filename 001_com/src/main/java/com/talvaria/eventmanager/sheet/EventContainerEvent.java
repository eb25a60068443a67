/*
 * Event object describing one change to a container's children: the source container, a type id
 * and the affected child, which is null for a container rename.
 */
package com.talvaria.eventmanager.sheet;

import java.util.EventObject;

public
class EventContainerEvent
    extends EventObject
{
    
    /*
     * Fields
     */
	
    public static final int _EVENT_SHEET_FIRST  		 	= 900;

    /**
     * Ids run from 900 to 902, and _EVENT_SHEET_FIRST equals the first of them.
     */
    public static final int EVENT_DEFINITION_ADDED 			= 900;
    public static final int EVENT_DEFINITION_REMOVED 		= 901;
    public static final int EVENT_OBJECT_RENAMED 			= 902;

    private EventComponent child;
    private int          id;

    
    /*
     * Constructors
     */
    
    public
    EventContainerEvent(EventContainer source, int id, EventComponent child)
    {
        super(source);
        this.child = child;
        this.id = id;
    }
    
    /*
     * Getter/Setter Methods
     */
    
    public
    EventComponent getChildComponent()
    {
        return this.child;
    }
    
    public
    int getID()
    {
        return this.id;
    }
    
    public
    EventContainer getSourceContainer()
    {
        return (EventContainer)this.source;
    }

    
    /*
     * Methods
     */
    
    public
    String paramString()
	{
		String typeStr;
		switch(id) 
		{
			case EVENT_DEFINITION_ADDED:
			typeStr = "EVENT_DEFINITION_ADDED";
			break;
		
			case EVENT_DEFINITION_REMOVED:
			typeStr = "EVENT_DEFINITION_REMOVED";
			break;
			
			case EVENT_OBJECT_RENAMED:
			typeStr = "EVENT_OBJECT_RENAMED";
			break;

			default:
			typeStr = "unknown type";
		}
		// For a removed child named "door" this gives "EVENT_DEFINITION_REMOVED,child=door"; a
		// null child prints as child=null.
		return typeStr + ",child=" + (child != null ? child.getName() : null);
}
    
    public
    String toString()
    {
    	// Falls back to the source object's own string when the container has no name.
    	String sourceName = ((EventContainer)source).getName();
    	String str = getClass().getName() + "[" + paramString() + "] on " +
                       (sourceName != null ? sourceName : source);
    	return str;
    }
}
