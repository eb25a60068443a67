package com.allevia.compatibility.client;

import java.beans.PropertyChangeListener;

/**
 * Minimal contract of a client object that can be bound to a user interface: a name, its source
 * and property change notification.
 */
public interface IBoundBase {

    String getName();

    /**
     * isAudit and isHistorical tell whether the object comes from audit or history data rather
     * than live data.
     */
    boolean isAudit();

    boolean isHistorical();

    void addPropertyChangeListener(PropertyChangeListener l);

    void removePropertyChangeListener(PropertyChangeListener l);
}
