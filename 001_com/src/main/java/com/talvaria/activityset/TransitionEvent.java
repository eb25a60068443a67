/*
 * Event object for a transition of a runtime activity set, with the runtime set as source. It
 * carries the transition, the result of evaluating it and a success flag. It is delivered to the
 * methods of TransitionEventListener, and its toString prints all four parts.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.RuntimeActivitySet;

import java.util.EventObject;

public class TransitionEvent extends EventObject {

  private ActivitySetTransition transition;
  /**
   * Typed as Object, so any evaluation result, including null, can be carried.
   */
  private Object evaluationResult;
  private boolean success;

  public TransitionEvent(RuntimeActivitySet source, ActivitySetTransition transition, Object evalResult, boolean success) {
    super(source);
    this.transition = transition;
    evaluationResult = evalResult;
    this.success = success;
  }

  /**
   * @return the evaluationResult
   */
  public Object getEvaluationResult() {
    return evaluationResult;
  }

  /**
   * @return the transition
   */
  public ActivitySetTransition getTransition() {
    return transition;
  }

  /**
   * @return the success
   */
  public boolean isSuccess() {
    return success;
  }

  /* (non-Javadoc)
   * @see java.util.EventObject#toString()
   */
  public String toString() {
    return getClass().getName() + "[source=" + source + ",transition=" + transition +
           ",evalResult=" + evaluationResult + ",success=" + success + "]";
  }

}
