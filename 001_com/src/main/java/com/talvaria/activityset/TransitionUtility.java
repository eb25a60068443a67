/*
 * Supplies condition checks for transition scripts, bound under the Pnuts name transitionUtil. The
 * checks ask whether the incoming steps of a transition have finished, completed or erred, or
 * whether a named step is finished or running. The activity set, transition and runtime set must
 * first be supplied through their setters; until all three are present, each check method returns
 * false. Each check maps build-time steps to their active runtime steps through the runtime set.
 * newInstance builds the class chosen by setTransitionUtilityClass, so a subclass can replace
 * these checks.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.talvaria.activity.IActivity;

import java.util.Iterator;

public class TransitionUtility {

  private ActivitySet activitySet;
  private ActivitySetTransition transition;
  private RuntimeActivitySet runtimeActivitySet;

  /**
   * Class that newInstance builds; it is changed through setTransitionUtilityClass.
   */
  private static Class transitionUtilityClass = TransitionUtility.class;
  public static final String PNUTS_NAME = "transitionUtil";

  public static TransitionUtility newInstance() {
    try {
      // The chosen class needs an accessible no-argument constructor; if it cannot be instantiated
      // or accessed, a plain TransitionUtility is returned. A class that is not a
      // TransitionUtility makes the cast throw ClassCastException.
      return (TransitionUtility) transitionUtilityClass.newInstance();
    }
    catch( InstantiationException ex ) {
      return new TransitionUtility();
    }
    catch( IllegalAccessException ex ) {
      return new TransitionUtility();
    }
  }

  public String getDefaultCondition() {
    // Condition text for the script, calling inStepsFinished on the object bound under PNUTS_NAME.
    return "transitionUtil.inStepsFinished()";
  }

  /**
   * All incoming steps are in a terminal state; completed steps must also
   * have updated their data context.
   *
   * @return boolean
   */
  public boolean inStepsFinished() {
    if (!isInitialized()) {
      return false;
    }

    ActivitySetStep inStep = null;
    RuntimeActivitySetStep runtimeStep = null;

    // An incoming step with no active runtime step fails the check, and a step in state 2 also
    // needs an updated data context. With no incoming steps the loop is skipped and the result is
    // true.
    for (Iterator iterator = activitySet.getIncomingSteps(transition).iterator(); iterator.hasNext(); ) {
      inStep = (ActivitySetStep) iterator.next();
      runtimeStep = runtimeActivitySet.getActiveRuntimeStep(inStep);

      if (null == runtimeStep) {
        return false;
      }

      if (!runtimeStep.isTerminalState()) {
        return false;
      }

      // For example, a step in state 2 whose data context is not yet updated is terminal but still
      // makes this false.
      if (2 == runtimeStep.getState() && !runtimeStep.isDataContextUpdated()) {
        return false;
      }

    }

    return true;
  }

  public boolean inStepsCompleted() {
    if (!isInitialized()) {
      return false;
    }

    ActivitySetStep inStep = null;
    RuntimeActivitySetStep runtimeStep = null;

    for (Iterator iterator = activitySet.getIncomingSteps(transition).iterator(); iterator.hasNext(); ) {
      inStep = (ActivitySetStep) iterator.next();
      runtimeStep = runtimeActivitySet.getActiveRuntimeStep(inStep);

      if (null == runtimeStep) {
        return false;
      }

      // Stricter than inStepsFinished: every incoming step must be active, be in state 2 and have
      // its data context updated, so any other terminal state fails. An empty incoming list gives
      // true.
      if (2 != runtimeStep.getState() || !runtimeStep.isDataContextUpdated()) {
        return false;
      }
    }

    return true;
  }

  public boolean inStepFinished(String stepName) {

    if (!isInitialized()) {
      return false;
    }

    // An unknown step name or a step with no active runtime step gives false.
    ActivitySetStep activitySetStep = activitySet.getStepByName(stepName);
    RuntimeActivitySetStep runtimeStep = null;

    if (activitySetStep != null) {
      runtimeStep = runtimeActivitySet.getActiveRuntimeStep(activitySetStep);
    }

    return (runtimeStep != null && runtimeStep.isTerminalState());
  } // end inStepFinished

  public boolean inStepRunning(String stepName) {

    if (!isInitialized()) {
      return false;
    }

    ActivitySetStep activitySetStep = activitySet.getStepByName(stepName);
    RuntimeActivitySetStep runtimeStep = null;

    if (activitySetStep != null) {
      runtimeStep = runtimeActivitySet.getActiveRuntimeStep(activitySetStep);
    }

    // Compares only with IActivity.STATE_RUNNING, so any other state gives false.
    return (runtimeStep != null && runtimeStep.getState() == IActivity.STATE_RUNNING);
  } // end inStepRunning

  /**
   * At least one incoming step is in a terminal state
   *
   * @return boolean
   */
  public boolean oneInStepFinished() {
    if (!isInitialized()) {
      return false;
    }

    ActivitySetStep inStep = null;
    RuntimeActivitySetStep runtimeStep = null;

    for (Iterator iterator = activitySet.getIncomingSteps(transition).iterator(); iterator.hasNext(); ) {
      inStep = (ActivitySetStep) iterator.next();
      runtimeStep = runtimeActivitySet.getActiveRuntimeStep(inStep);

      // Inactive steps are skipped, and with no incoming steps the answer is false.
      if (runtimeStep != null && runtimeStep.isTerminalState()) {
        return true;
      }
    }
    return false;
  }

  public boolean oneInStepState(int state) {
    if (!isInitialized()) {
      return false;
    }

    ActivitySetStep inStep = null;
    RuntimeActivitySetStep runtimeStep = null;

    for (Iterator iterator = activitySet.getIncomingSteps(transition).iterator(); iterator.hasNext(); ) {
      inStep = (ActivitySetStep) iterator.next();
      runtimeStep = runtimeActivitySet.getActiveRuntimeStep(inStep);

      // Steps that are not active are skipped, so a later step in the given state still counts.
      if (null == runtimeStep) {
        continue;
      }

      if (state == runtimeStep.getState()) {
        return true;
      }
    }
    return false;
  }

  public boolean inStepsError() {
    // Checks for state 10 across the incoming steps; one such step is enough.
    return oneInStepState(10);
  }

  public boolean inStepsFinishedWithError() {
    // True only when every incoming step is finished and at least one is in state 10.
    // inStepsFinished runs first, so the second scan happens only if it passed.
    return (inStepsFinished() && inStepsError());
  }

  protected boolean isInitialized() {
    // All three fields are required; a missing one makes the checks return false instead of
    // throwing.
    return (((null != activitySet) ? true : false) &&
            ((null != transition) ? true : false) &&
            ((null != runtimeActivitySet) ? true : false));
  }

  public ActivitySet getActivitySet() { return activitySet; }
  public void setActivitySet(ActivitySet activitySet) { this.activitySet = activitySet; }

  public RuntimeActivitySet getRuntimeActivitySet() {
    return runtimeActivitySet;
  }

  public void setRuntimeActivitySet(RuntimeActivitySet runtimeActivitySet) {
    this.runtimeActivitySet = runtimeActivitySet;
  }

  public ActivitySetTransition getTransition() { return transition; }
  public void setTransition(ActivitySetTransition transition) {this.transition = transition; }

  public static Class getTransitionUtilityClass() { return transitionUtilityClass; }
  /**
   * The field is static, so the change applies to every later newInstance call, not only to this
   * caller's.
   */
  public static void setTransitionUtilityClass(Class transitionUtilityClass) {
    TransitionUtility.transitionUtilityClass = transitionUtilityClass;
  }
}
