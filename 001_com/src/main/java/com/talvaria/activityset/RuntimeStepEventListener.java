/*
 * Callback interface for runtime step events, each receiving a RuntimeStepEvent: before and after
 * a step is activated, before and after it is deactivated, and when its state changes.
 */
package com.talvaria.activityset;

import java.util.EventListener;

public interface RuntimeStepEventListener extends EventListener {

  public void onAfterStepActivated (RuntimeStepEvent e);
  public void onBeforeStepActivated (RuntimeStepEvent e);
  public void onAfterStepDeactivated (RuntimeStepEvent e);
  public void onBeforeStepDeactivated (RuntimeStepEvent e);
  public void onStepStateChanged (RuntimeStepEvent e);

} // end RuntimeStepEventListener
