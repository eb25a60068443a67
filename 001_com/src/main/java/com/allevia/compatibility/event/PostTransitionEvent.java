/*
 * Event delivered after a transition, carrying the relationship name, the transition name and a
 * vector of transition info items, with the source kept by EventObject. The fields are final, but
 * the vector is stored and returned as given, so its creator and all listeners share one mutable
 * list.
 */
package com.allevia.compatibility.event;

import java.util.EventObject;
import java.util.Vector;

/**
 * Post Event, depending upon the originator of an event, you may need to requery for data.
 *
 */
public class PostTransitionEvent extends EventObject {
    //~ Instance fields --------------------------------------------------------

    private final Vector transitionInfoItems;
    private final String relationshipName;
    private final String transitionName;

    //~ Constructors -----------------------------------------------------------

    public PostTransitionEvent(Object source, Vector items, String relationshipName, String transitionName) {
       super(source);
       transitionInfoItems = items;
       this.relationshipName = relationshipName;
       this.transitionName = transitionName;
    }

    //~ Methods ----------------------------------------------------------------

    public String getRelationshipName() {
       return relationshipName;
    }

    public String getTransitionName() {
       return transitionName;
    }

    /**
     * Returns the constructor's Vector itself, not a copy.
     */
    public Vector getTransitionInfoItems() {
        return transitionInfoItems;
    }
}
