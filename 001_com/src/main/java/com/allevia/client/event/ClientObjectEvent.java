package com.allevia.client.event;

import java.awt.AWTEvent;

/**
 * Ids sit in the range 11000 to 11001, bounded by CLIENTOBJECT_FIRST and CLIENTOBJECT_LAST, and
 * the event source is the parent.
 */
public class ClientObjectEvent extends AWTEvent {
    public static final int CLIENTOBJECT_FIRST = 11000;
    public static final int CLIENTOBJECT_ADDED = 11000;
    public static final int CLIENTOBJECT_REMOVED = 11001;
    public static final int CLIENTOBJECT_LAST = 11001;
    private final Object child;

	public ClientObjectEvent(final Object src,  final int id,  final Object child) {
        super(src, id);
        this.child = child;
    }

 	public Object getParent() { return source; }

 	public Object getChild() { return child; }

    /**
     * Returns a parameter string identifying this event.
     * This <code>paramString</code> method
     * is often useful for event-logging purposes and for debugging.
     * @return  a string identifying the event and its parameters.
     */
public String paramString() {
	switch( id ) {
	    case CLIENTOBJECT_ADDED: return "CLIENTOBJECT_ADDED";
	    case CLIENTOBJECT_REMOVED: return "CLIENTOBJECT_REMOVED";
	    // Any other id is left to AWTEvent's own formatting.
	    default: return super.paramString();
	}
}

/**
 * Returns a string description of this object
 */
public String toString() {
	return "ClientObjectEvent[parent="+source+"; "+paramString()+"; child="+child+"]";
}
}
