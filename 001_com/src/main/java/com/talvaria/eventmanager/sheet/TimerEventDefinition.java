/*
 * Serializable event definition for timer ticks, with a single event name, "fired", listed in
 * timerEvents.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Event definition for timer events
 */
public class TimerEventDefinition extends EventDefinition implements Serializable {
  public static final String EVENT = "fired";
  public static final String[] timerEvents = {EVENT};
  public TimerEventDefinition() {}

  /**
   * Constructor
   */
  public TimerEventDefinition(String n) {
    super(n);
  }
}
