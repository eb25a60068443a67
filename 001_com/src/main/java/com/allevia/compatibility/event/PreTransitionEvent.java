/*
 * Event delivered before a transition, naming the relationship and the transition and optionally
 * carrying the STA instance involved. The three-argument constructor passes a null instance to the
 * four-argument one, so listeners must allow for getSTAInstance returning null.
 */
package com.allevia.compatibility.event;

import com.allevia.compatibility.client.STAInstance;

import java.util.EventObject;

/**
 * Event fired before a transition.
 */
public class PreTransitionEvent extends EventObject {
    //~ Instance fields --------------------------------------------------------

    private final String relationshipName;
    private final String transitionnName;
    private final STAInstance staInstance;

    //~ Constructors -----------------------------------------------------------

    public PreTransitionEvent(Object source, String relationshipName, String transitionnName) 
    {
    	// Delegates with a null staInstance, so events built this way carry no instance.
    	this( source, relationshipName, transitionnName, null );
    }
    
    public PreTransitionEvent(Object source, String relationshipName, String transitionnName, STAInstance staInstance) 
    {
       super(source);
       this.relationshipName = relationshipName;
       this.transitionnName = transitionnName;
       this.staInstance = staInstance;
    }

    //~ Methods ----------------------------------------------------------------

    public String getRelationshipName() {
       return relationshipName;
    }
        
    public STAInstance getSTAInstance() {
        // Null when the event was built with the three-argument constructor.
        return staInstance;
     }

    public String getTransitionnName() {
       return transitionnName;
    }
}
