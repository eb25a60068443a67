package com.allevia.compatibility.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TimerTask;

/**
 * A nonvisual component that runs a fired script. On desktop it uses a Swing timer, and on the web
 * it uses a TimerTask on a shared session timer.
 */
public class Timer extends CComponent implements INonVisualComponent, ActionListener {
public static final String FIRED = "fired";
private static final String[] events = {
    FIRED, "formPropertyChanged", "globalPropertyChanged"
};

    /** The Swing Timer for this component. */
    private javax.swing.Timer jtimer;

    /** The duration of the firing interval in milliseconds. */
    private int delay = 1000;               // in ms

    /** Specifies whether or not this timer is enabled. */
    private boolean enabled = false;

    /** Specifies whether or not this component has been started. */
    private boolean started = false;

    /** The timer that runs the session's events. */
    private java.util.Timer sessionTimer = null;

    /** A timer task that performs events. */
    private TimerTask timertask = null;

    /** Creates a new <code>Timer</code>. */
    public Timer() {
        jtimer = new javax.swing.Timer(delay, this);
        // The Swing timer stays stopped until both started and enabled are set.
        jtimer.stop();
        enabled = false;
    }

    /**
     * Starts the timer.
     */
    protected void start_(boolean web) {
        setWeb(web);
        started = true;
        // Nothing runs before start_ is called; enabling before then only sets the flag.
        if (enabled) start();
    }

    /**
     * Stops the timer.
     */
    protected void stop_() {
        started = false;
        // Only the mechanism for the current mode is released; jtimer is nulled, and setEnabled
        // creates it again on demand.
        if (isWeb()) {
            if (timertask != null) {
                timertask.cancel();
                timertask = null;
            }
        } else {
            if (jtimer != null) {
                jtimer.stop();
                jtimer = null;
            }
        }
    }

    /**
     * Called when the timer fires.
     * If the timer has not been started, it will not run.
     *
     * @param evt The event that fired this method.
     */
    public void actionPerformed(ActionEvent evt) {
        if (!isWeb()) doFired();
    }

    /**
     * Used by Web to fire this timer event.
     */
    protected void doFired() {
        // Both flags are checked again when the timer fires, because a tick can arrive after stop
        // or disable.
        if (enabled && started) {
            fireEvaluateScript(FIRED, null);
        }
    }

    /**
     * Returns the base name for this component.
     */
    public String getBaseName() {
        return "timer";
    }

    /**
     * Returns a list of event names supported by this component.
     */
    public String[] getEvents() {
        return events;
    }

    /**
     * Returns the event handler for the fired event.
     * @return the event handler for this event as a string.
     */
    public String getFiredScript() {
        return retrieve(FIRED);
    }

    /**
     * Sets the event handler for the fired event.
     * @param s the script to execute in response to this event.
     */
    public void setFiredScript(String s) {
        put(FIRED, s);
    }

    /**
     * Returns the Java Swing timer associated with this component.
     */
    public Object getNativeComponent() {
        return jtimer;
    }

    /**
     * Specifies whether or not this timer is enabled.
     * The fired event for this timer will be fired regularly when enabled.
     */
    public final boolean getEnabled() {
        return enabled;
    }

    /**
     * Specifies the firing interval in milliseconds when this timer
     * is enabled. The firing interval will continue and not
     * change even if enabled is turned off and then on again.
     */
    public final int getInterval() {
        return delay;
    }

    /**
     * Specifies whether or not this timer is enabled.
     * The fired event for this timer will be fired regularly when enabled.
     */
    public final synchronized void setEnabled(boolean b) {
        boolean old = getEnabled();
        enabled = b;
        if (started) {
            if (isWeb()) {
                // Web mode needs a session timer set before it is enabled, or schedule throws
                // NullPointerException. A new task is created only when none is active, so
                // enabling twice does not schedule it twice.
                if (enabled && (timertask == null)) {
                    timertask = new TmrTsk();
                    sessionTimer.schedule(timertask, delay, delay);
                }
                else if (!enabled && (timertask != null)) {
                    timertask.cancel();
                    timertask = null;
                }
            } else {
                if (jtimer == null) {
                    jtimer = new javax.swing.Timer(delay, this);
                    jtimer.stop();
                }
                if (jtimer != null) {
                    // While the parent is disabled, the Swing timer stays stopped even if this
                    // timer is enabled.
                    if (isParentEnabled()) {
                        if (enabled)
                            jtimer.start();
                        else
                            jtimer.stop();
                    } else
                        jtimer.stop();
                }
            }
        }
        // The event fires even when the value did not change and the timer is not started.
        firePropertyChange("enabled", old, b);
    }

    /**
     * Enables this timer.
     * The fired event for this timer will be fired regularly when enabled.
     */
    public final synchronized void enable() {
        setEnabled(true);
    }

    /**
     * Disables this timer.
     */
    public final synchronized void disable() {
        setEnabled(false);
    }

    /**
     * Specifies the firing interval in milliseconds when this timer
     * is enabled. The firing interval will continue and not
     * change even if enabled is turned off and then on again.
     * Values that are not positive are ignored.
     */
    public final synchronized void setInterval(int i) {
        // Values that are not positive leave the interval and the timer unchanged, and no event is
        // fired.
        if (delay == i) return;

        int old = delay;
        if (i > 0) {
            boolean sr = false;
            if (isWeb()) {
                delay = i;
                if (timertask != null) {
                    // A TimerTask cannot be rescheduled, so a new task is created with the new
                    // period.
                    timertask.cancel();
                    timertask = new TmrTsk();
                    sessionTimer.schedule(timertask, delay, delay);
                }
            }
            else {
                if (jtimer != null)
                    sr = jtimer.isRunning();
                // The old Swing timer is stopped and replaced with one on the new delay; it is
                // restarted only if it was running before.
                boolean st = started;
                stop_();
                delay = i;
                jtimer = new javax.swing.Timer(delay, this);
                started = st;
                if (sr) start_(isWeb());
            }
            firePropertyChange("interval", old, i);
        }
    }

    /**
     * Starts this timer.
     */
    public final void start() {
        started = true;
        setEnabled(true);
    }

    /**
     * Stops this timer.
     */
    public final void stop() {
        setEnabled(false);
    }

    /**
     * Specifies the java.util.Timer that runs this timer.
     */
    public void setSessionTimer(java.util.Timer timer) {
        sessionTimer = timer;
    }

    class TmrTsk extends TimerTask {
        public void run() {
            // Each tick runs the script on its own daemon thread and waits for it to finish, so
            // ticks on the session timer never overlap.
            TimerThread run = new TimerThread();
            run.setDaemon(true);
            run.start();
            // wait until the fired event has been handled
            while (run.isAlive()) {
                try {
                    Thread.sleep(10);
                } catch (Exception ex) { }
            }
        }
    }
    
    public class TimerThread extends java.lang.Thread {
        public void run() {
            doFired();
        }
    }

}
