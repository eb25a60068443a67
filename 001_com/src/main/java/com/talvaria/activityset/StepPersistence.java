/*
 * Step-level persistence that records each runtime event through the runtime activity set manager,
 * reached from the set's ServerImpl. It records the set starting, a transition being prepared and
 * executed, and a step's state changing. It also reads back the keys of activated and deactivated
 * steps and loads a step by key. Each method logs and swallows any exception, and methods with a
 * result return null after a failure.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.allevia.core.eventlog.EventLog;

import java.util.List;

public class StepPersistence extends SetPersistence {

  public void startActivitySet(RuntimeActivitySet runtimeSet, RuntimeActivitySetStep to, AccessPrivilege priv) {
    try {
      // Replaces the whole-set save of SetPersistence: super is not called, so only this started
      // record is written, together with the step the set starts at.
      runtimeSet.getServerImpl().getRuntimeActivitySetManager().persistRuntimeActivitySetStarted(runtimeSet, to, null, "", priv);
    }
    catch (Exception e) {
      EventLog.logException(e, SetPersistence.class, "startActivitySet()");
    }
  }

  public void prepareTransition(RuntimeActivitySet runtimeSet, ActivitySetTransition transition, List fromSteps, AccessPrivilege priv) {
    try {
      // Only the source steps are known here; the target steps are passed later to
      // executeTransition.
      runtimeSet.getServerImpl().getRuntimeActivitySetManager().persistTransitionPrepared(runtimeSet, transition, fromSteps, null, "", priv);
    }
    catch (Exception e) {
      EventLog.logException(e, SetPersistence.class, "prepareTransition()");
    }
  }

  public void executeTransition(RuntimeActivitySet runtimeSet, ActivitySetTransition transition, List fromSteps, List toSteps, AccessPrivilege priv) {
    try {
      // Both step lists are persisted as given; SavepointPersistence may have widened fromSteps
      // before calling this.
      runtimeSet.getServerImpl().getRuntimeActivitySetManager().persistTransitionExecuted(runtimeSet, transition, fromSteps, toSteps, null, "", priv);
    }
    catch (Exception e) {
      EventLog.logException(e, SetPersistence.class, "executeTransition()");
    }
  }

  public List getDeactivatedStepKeys(RuntimeActivitySet runtimeSet) {
    try {
      // Queries by the set's key rather than by the set object.
      return runtimeSet.getServerImpl().getRuntimeActivitySetManager().getDeactivatedStepKeysByRuntimeActivitySetKey(runtimeSet.getKey());
    }
    catch (Exception e) {
      EventLog.logException(e, SetPersistence.class, "getDeactivatedStepKeys()");
      // A failed lookup returns null rather than an empty list, so callers can tell it apart from
      // an empty result that was found.
      return null;
    }
  }

  public List getActivatedStepKeys(RuntimeActivitySet runtimeSet) {
    try {
      return runtimeSet.getServerImpl().getRuntimeActivitySetManager().getActivatedStepKeysByRuntimeActivitySetKey(runtimeSet.getKey());
    }
    catch (Exception e) {
      EventLog.logException(e, SetPersistence.class, "getActivatedStepKeys()");
      // As above, null means the lookup failed.
      return null;
    }
  }

  public RuntimeActivitySetStep loadRuntimeStepByKey(RuntimeActivitySet runtimeSet, long key) {
    try {
      return runtimeSet.getServerImpl().getRuntimeActivitySetManager().getRuntimeActivitySetStep(runtimeSet, key);
    }
    catch (Exception e) {
      EventLog.logException(e, SetPersistence.class, "loadRuntimeStepByKey()");
      // Also null on failure.
      return null;
    }
  }

  public void setStepState(RuntimeActivitySet runtimeSet, RuntimeActivitySetStep step, int state, AccessPrivilege priv) {
    try {
      // Only the step, its new state and the privilege are passed; runtimeSet serves only to reach
      // the manager.
      runtimeSet.getServerImpl().getRuntimeActivitySetManager().persistStepStateChanged(step, state, null, "", priv);
    }
    catch (Exception e) {
      EventLog.logException(e, SetPersistence.class, "setStepState()");
    }
  }

  public int getPersistenceType() {
    // Type code 3, between SetPersistence at 2 and SavepointPersistence at 4.
    return 3;
  }
}
