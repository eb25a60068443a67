/*
 * Fires the first child definition on the event sheet at a fixed interval. All instances share one
 * static java.util.Timer. start_ schedules a repeating task when the container is enabled,
 * disabling or stop_ cancels it, and setInterval reschedules a live task. Each tick runs the
 * dispatch on a daemon thread and waits for it, so ticks on the shared timer thread do not
 * overlap.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.core.eventlog.EventLog;

import java.util.Timer;
import java.util.TimerTask;

public class TimerEventContainer extends EventDefinitionContainer {
  /**
   * Created lazily by getTimer. clearTimer cancels it, which drops every container's tasks, and
   * the next getTimer call makes a fresh one.
   */
  private static Timer eventTimer = null;
  
  protected static Timer getTimer()
  {
      if (eventTimer == null)
          eventTimer = new Timer();
      return eventTimer;
  }
  
  protected static void clearTimer()
  {
      if (eventTimer != null)
          eventTimer.cancel();
      eventTimer = null;
  }
  
  private int interval = 10000; // milliseconds
  private boolean started = false;
  private TimerTask timertask = null;  

  public TimerEventContainer() {
    super(TimerEventDefinition.class);
  }

  protected void doEventFired() {
    if (getEventSheet() != null) {
      getEventSheet().processEvent((EventDefinition) getChild(0), null);
    }
  }

  public String getBaseName() {
    return "esTimer";
  }

  public int getInterval() {
    return interval;
  }

  protected void setEnabledImpl(boolean oldEnabled, boolean newEnabled) {
    if (started) {
      if (newEnabled && timertask == null) // not yet scheduled
      {
          timertask = new EventTimerTask();
          getTimer().schedule(timertask, interval, interval);
      }
      else if (!newEnabled && timertask != null) // currently scheduled
      {
          timertask.cancel();
          timertask = null;
      }
    }
  }

  /**
   * Values of zero or below are logged, not thrown, and leave the interval unchanged. For example,
   * setInterval(5000) on a scheduled task cancels it and schedules a new one whose first run comes
   * 5000 ms later.
   */
  public synchronized void setInterval(int mi) {
    try {
      if (mi <= 0)
        throw new IllegalArgumentException("Interval value must be greater than 0!");

      if (interval != mi)
      {
        int old = interval;
        interval = mi;
        if (timertask != null)
        {
          timertask.cancel();
          timertask = new EventTimerTask();
          getTimer().schedule(timertask, interval, interval);
        }
        changes.firePropertyChange("interval", old, mi);
      }
    } catch (IllegalArgumentException iae)
    {
      EventLog.logException(iae, this, "setInterval(" + mi + ")");
    }
  }

  protected void start_() {
    started = true;

    if (isEnabled())
    {
        setEnabled(true);
    }
  }

  protected void stop_() {
    started = false;
    if (timertask != null)
    {
        timertask.cancel();
        timertask = null;
    }
  }
  
  /**
   * Runs doEventFired() on a separate thread.
   */
  public class EventTimerThread extends Thread
  {
      public void run()
      {
          doEventFired();
      }
  }
  
  class EventTimerTask extends TimerTask
  {
      public void run()
      {
          EventTimerThread thread = new EventTimerThread();
          thread.setDaemon(true);
          thread.start();
          // Polls every 10 ms until the dispatch ends, so a slow handler delays the timer's later
          // tasks instead of running alongside them.
          while(thread.isAlive())
              try{Thread.sleep(10);}catch(Exception e){}
      }
  }
}
