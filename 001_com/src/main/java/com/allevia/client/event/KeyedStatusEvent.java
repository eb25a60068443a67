/*
 * Event saying an object was saved, refreshed or deleted; KeyedStatusListener has one callback per
 * action.
 */
package com.allevia.client.event;

import java.util.EventObject;

public class KeyedStatusEvent extends EventObject {
    public static final int SAVED = 1;
    public static final int REFRESHED = 2;
    public static final int DELETED = 3;
    private final int action;

    public KeyedStatusEvent(final Object src, final int action) {
        super(src);
        this.action = action;
        // Rejects any action other than 1, 2 or 3, so getAction always returns one of the three
        // constants.
        switch (this.action) {
        case SAVED: case REFRESHED: case DELETED: break;
        default: throw new IllegalArgumentException("action " +this.action+ " has an unexpected value");
        }
    }

 	public int getAction() { return action; }
}
