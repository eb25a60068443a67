package com.allevia.compatibility.pnuts;

import java.util.EventObject;

/**
 * Fired by the Scripting Environment when a script of an object is evaluated.
 */
public class EvaluateScriptEvent extends EventObject
{
  /** Stands in for a null source, which EventObject rejects. */
  private static final Object NO_SOURCE = new Object();

  /** Name of the action (the script event) being evaluated. */
  private String action;

  /**
   * @param source Object whose script is evaluated
   * @param action Name of the action
   */
  public EvaluateScriptEvent(Object source, String action)
  {
    // Listeners never get null from getSource(). A missing source shows up as the NO_SOURCE marker
    // object.
    super(source != null ? source : NO_SOURCE);
    this.action = action;
  }

  public String getAction()
  {
    return action;
  }
}
