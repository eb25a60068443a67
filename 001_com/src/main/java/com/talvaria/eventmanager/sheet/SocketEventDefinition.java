package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Event definition for data received on a server socket.
 */
public class SocketEventDefinition extends EventDefinition implements Serializable
{
  public static final String EVENT = "dataReceived";
  /**
   * Event names this definition offers; the only one is dataReceived.
   */
  public static final String[] socketEvents = {EVENT};
  
  public SocketEventDefinition() {}

  public SocketEventDefinition(String name) {
    super(name);
  }
}
