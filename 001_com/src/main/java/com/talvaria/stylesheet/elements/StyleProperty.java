package com.talvaria.stylesheet.elements;

import java.io.Serializable;

/**
 * A standard implementation of the Property interface: a property name and its value.
 */
public class StyleProperty implements Property, Serializable {
  private String name = null;
  private Value value = null;

  /**
   * Neither argument is checked. A null name or value is stored as given and is returned by the
   * getters.
   */
  public StyleProperty(String name, Value value) {
    this.name = name;
    this.value = value;
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Property#getName()
   */
  public String getName() {
    return name;
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Property#getValue()
   */
  public Value getValue() {
    return value;
  }

  /**
   * Returns the property in CSS form, for example color: rgb(255,0,0)
   */
  public String toString() {
    // A null name or value prints as the text null, because string concatenation turns null into
    // that text.
    return name + ": " + value;
  }
}
