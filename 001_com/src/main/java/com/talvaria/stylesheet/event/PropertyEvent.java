/*
 * Event object that carries the StyleProperty it was created with, alongside the source object
 * held by EventObject.
 */
package com.talvaria.stylesheet.event;

import com.talvaria.stylesheet.elements.StyleProperty;

import java.util.EventObject;

public class PropertyEvent
    extends EventObject {
  private StyleProperty property = null;

  public PropertyEvent(Object source, StyleProperty property) {
    super(source);
    this.property = property;
  }

  public StyleProperty getProperty() {
    return property;
  }
}
