package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Event definition for data received on a serial port
 */
public class SerialEventDefinition extends EventDefinition implements Serializable {
  public static final String EVENT = "dataReceived";
  /**
   * Event names this definition offers; the only one is dataReceived.
   */
  public static final String[] serialEvents = {EVENT};
  public SerialEventDefinition() {}

  public SerialEventDefinition(String name) {
    super(name);
  }
}
