/*
 * Declares one event name, serviceInvoked, exposed as the one-element serviceEvents array, with
 * constructors for an unnamed or a named definition.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Event definition for user web service invocations
 */
public class UserWebServiceEventDefinition extends EventDefinition implements Serializable {
    public static final String EVENT = "serviceInvoked";
  public static final String[] serviceEvents = {EVENT};

  public UserWebServiceEventDefinition() {}

  public UserWebServiceEventDefinition(String n) {
    super(n);
  }
}
