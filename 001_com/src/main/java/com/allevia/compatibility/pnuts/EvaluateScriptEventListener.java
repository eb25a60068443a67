package com.allevia.compatibility.pnuts;

import java.util.EventListener;

/**
 * Told by the Scripting Environment before it evaluates a script.
 */
public interface EvaluateScriptEventListener extends EventListener
{
  /**
   * Called for each script evaluation.
   * @param event Carries the object whose script runs and the action (event name).
   */
  void onEvaluateScript(EvaluateScriptEvent event);
}
