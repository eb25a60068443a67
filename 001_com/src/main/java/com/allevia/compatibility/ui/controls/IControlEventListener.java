package com.allevia.compatibility.ui.controls;

import java.util.EventListener;

/**
 * interface for element that can handle a control event
 */
public interface IControlEventListener extends EventListener {
  /**
   * Called once for each control event raised by the source.
   */
  void onControlEvent(ControlEvent event);
}
