/*
 * Serializable event-definition type for system lifecycle events; systemEvents lists its five
 * names in the order functions, before start, after start, before stop, after stop, and is visible
 * only to subclasses and the package.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Base class for event definitions from the system
 */
public class SystemEventDefinition extends EventDefinition implements Serializable {
  public static final String AFTER_START = "afterStart";
  public static final String AFTER_STOP = "afterStop";
  public static final String BEFORE_START = "beforeStart";
  public static final String BEFORE_STOP = "beforeStop";
  public static final String FUNCTIONS = "functions";
  protected static final String[] systemEvents = {FUNCTIONS, BEFORE_START, AFTER_START, BEFORE_STOP, AFTER_STOP};

  /**
   * just used for deserialization
   */
  public SystemEventDefinition() {}

  /**
   * Constructor
   */
  protected SystemEventDefinition(String n) {
    super(n);
  }

}
