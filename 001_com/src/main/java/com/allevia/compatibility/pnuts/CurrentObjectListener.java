package com.allevia.compatibility.pnuts;

import java.util.EventListener;

/**
 * Told by the Scripting Environment when a script changes its current object.
 */
public interface CurrentObjectListener extends EventListener
{
  /**
   * Called after the current object has changed.
   * @param event Names the source and carries the new current object.
   */
  void currentObjectChanged(CurrentObjectEvent event);
}
