/*
 * Callback interface for the phases of a transition, each receiving a TransitionEvent: the begin
 * and end of preparation, evaluation and execution, plus the activation and deactivation of steps.
 */
package com.talvaria.activityset;

import java.util.EventListener;

public interface TransitionEventListener extends EventListener {

  public void onBeginPreparation   (TransitionEvent e);
  public void onEndPreparation     (TransitionEvent e);
  public void onBeginEvaluation    (TransitionEvent e);
  public void onEndEvaluation      (TransitionEvent e);
  public void onBeginExecute       (TransitionEvent e);
  public void onEndExecute         (TransitionEvent e);
  public void onActivate           (TransitionEvent e);
  public void onDeactivate         (TransitionEvent e);

} // end TransitionEventListener
