/*
 * Persists a Time as text: setValue keeps only the toString of the given object, and getValue
 * builds a new Time from that text on each call through fromString. supportsClass matches the Time
 * class itself and nothing else.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.ui.Time;

public class PersistentTime extends PersistentValue {

  private String value;

  /**
   * @see com.talvaria.activityset.PersistentValue#setValue(java.lang.Object)
   */
  public void setValue(Object newValue) {
    // toString is called on the argument, so a null value throws NullPointerException.
    value = newValue.toString();
  }

  /**
   * @see com.talvaria.activityset.PersistentValue#getValue()
   */
  public Object getValue() {
    // Each call returns a fresh Time object; fromString ignores its type argument, so null is
    // passed.
    return fromString(null, value);
  }

  /**
   * @see com.talvaria.activityset.PersistentValue#fromString(java.lang.Class, java.lang.String)
   */
  public Object fromString(Class type, String text) {
    return new Time(text);
  }

  public String toString() {
    return value == null ? "" : value;
  }

  /**
   * @see com.talvaria.activityset.PersistentValue#supportsClass(java.lang.Class)
   */
  public boolean supportsClass(Class type) {
    return Time.class.equals(type);
  }
}
