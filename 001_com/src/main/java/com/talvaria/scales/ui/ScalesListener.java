package com.talvaria.scales.ui;

import java.util.EventListener;

/**
 * This is the listener for actions applied to the scales.
 * You can register for these events by adding a ScalesListener with the addScalesListener-method to the Scales object.
 * @see ScalesEvent
 * 
 */
public interface ScalesListener extends EventListener
{    
    // Connection events

    /**
     * The connection to the scales port and the initialisation is finished.
     * @param e The event 
     */
    void initialized(ScalesEvent e);
    /**
     * The connection to the scales is closed. 
     * No commands to the scales can be send without the "initialize"-command. 
     * @param e The event 
     */
    void deinitialized(ScalesEvent e);

    /**
     * The permanent weight thread was started.
     * @param e The event 
     */
    void pwtStarted(ScalesEvent e);
    /**
     * The permanent weight thread was stopped.
     * @param e The event 
     */
    void pwtStopped(ScalesEvent e);
   
    // Scale events
    /**
     * The scales were zeroed.
     * @param e The event 
     */
    void zeroed(ScalesEvent e);

    /**
     * The scales were tared.
     * @param e The event 
     */
    void tared(ScalesEvent e);

    /**
     * The tolerances were changed.
     * @param e The event 
     */
    void tolerancesSet(ScalesEvent e);

    /**
     * Weighing was finished.
     * @param e The event 
     */
    void weighed(ScalesEvent e);
    /**
     * The serial number was read. 
     * @param e The event 
     */
    void serialNumberRead(ScalesEvent e);
    /**
     * The keypad was blocked. 
     * @param e The event 
     */
    void keysBlocked(ScalesEvent e);
    /**
     * The scales were adjusted. 
     * @param e The event 
     */
    void adjusted(ScalesEvent e);
    /**
     * The scales were calibrated. 
     * @param e The event 
     */
    void calibrated(ScalesEvent e);
    /**
     * A reset was executed. 
     * @param e The event 
     */
    void reset(ScalesEvent e);

    // Error events
    /**
     * An exception occurred.
     * @param e The event 
     */
    void exceptionOccured(ScalesEvent e);
}
