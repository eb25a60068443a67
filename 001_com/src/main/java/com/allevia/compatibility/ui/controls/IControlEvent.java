package com.allevia.compatibility.ui.controls;

/**
 * interface for element that can trigger an control event listener
 */
public interface IControlEvent {
  /**
   * Registers a listener to be told of control events.
   */
  public void addEventListener(IControlEventListener listener);

  public void removeEventListener(IControlEventListener listener);
}
