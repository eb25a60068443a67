package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Event definition for data received on a socket.
 */
public class Socket2EventDefinition extends EventDefinition implements Serializable
{
  public static final String EVENT = "dataReceived";
  /**
   * Event names this definition offers; the only one is dataReceived.
   */
  public static final String[] socket2Events = {EVENT};

  public Socket2EventDefinition() {}

  public Socket2EventDefinition(String name) {
    super(name);
  }
}
