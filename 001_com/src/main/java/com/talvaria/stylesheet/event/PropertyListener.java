/*
 * Callback contract through which listeners receive a PropertyEvent naming the affected
 * StyleProperty.
 */
package com.talvaria.stylesheet.event;

import java.util.EventListener;

public interface PropertyListener extends EventListener {
  public void onPropertyChanged(PropertyEvent event);
}
