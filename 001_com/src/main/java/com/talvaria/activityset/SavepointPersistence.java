/*
 * Step-level persistence that writes only at savepoints. A SavepointStorage cached on each runtime
 * set tracks branches of steps taken since the last savepoint. executeTransition hands a
 * transition to StepPersistence only when processSavepoint reports that every target step is a
 * savepoint; by then processSavepoint has replaced fromSteps with all the steps of the closed
 * branches. prepareTransition and setStepState are likewise limited to savepoint steps, and
 * restore rebuilds the storage with one branch per active step.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SavepointPersistence extends StepPersistence {

  /**
   * Property key under which the per-set SavepointStorage is cached on the runtime set.
   */
  private static String PROP_NAME_STEP_CACHE = "<<stepStorage>>";

  /**
   * @see com.allevia.compatibility.manager.runtime.IExecutionStrategy#executeTransition(com.allevia.compatibility.client.RuntimeActivitySet, com.allevia.compatibility.client.ActivitySetTransition, java.util.List, java.util.List, com.allevia.compatibility.client.AccessPrivilege)
   */
  public void executeTransition(RuntimeActivitySet runtimeSet, ActivitySetTransition transition, List fromSteps, List toSteps, AccessPrivilege priv) {
    // processSavepoint may rewrite fromSteps in place, so the superclass persists the widened step
    // list, not the one passed in. When it returns false, the transition is only recorded in the
    // open branches.
    if (getStorage(runtimeSet).processSavepoint(fromSteps, toSteps)) {
      super.executeTransition(runtimeSet, transition, fromSteps, toSteps, priv);
    }
  }

  private SavepointStorage getStorage(RuntimeActivitySet runtimeSet) {
    // The storage is created on first use and stored back, so later calls on the same runtime set
    // share it.
    SavepointStorage storage = (SavepointStorage) runtimeSet.getProperty(PROP_NAME_STEP_CACHE);
    if (storage == null) {
      storage = new SavepointStorage();
      runtimeSet.setProperty(PROP_NAME_STEP_CACHE, storage);
    }
    return storage;
  }

  /**
   * @see com.allevia.compatibility.manager.runtime.IExecutionStrategy#getPersistenceType()
   */
  public int getPersistenceType() {
    // Persistence type code of this strategy; StepPersistence returns 3 and SetPersistence returns
    // 2.
    return 4;
  }

  public void prepareTransition(RuntimeActivitySet runtimeSet, ActivitySetTransition transition, List fromSteps, AccessPrivilege priv) {
    // persist only if all from steps are savepoints
    for (Iterator i = fromSteps.iterator(); i.hasNext(); ) {
      RuntimeActivitySetStep fromStep = (RuntimeActivitySetStep) i.next();
      // A single source step that is not a savepoint skips persisting the whole preparation; an
      // empty fromSteps list passes the loop and is persisted.
      if (!fromStep.getActivitySetStep().isSavePoint()) {
        return;
      }
    }
    super.prepareTransition(runtimeSet, transition, fromSteps, priv);
  }

  public void setStepState(RuntimeActivitySet runtimeSet, RuntimeActivitySetStep runtimeStep, int newState, AccessPrivilege accessPrivilege) {
    // State changes of steps that are not savepoints are not persisted.
    if (runtimeStep.getActivitySetStep().isSavePoint()) {
      super.setStepState(runtimeSet, runtimeStep, newState, accessPrivilege);
    }
  }

  public void startActivitySet(RuntimeActivitySet runtimeSet, RuntimeActivitySetStep from, AccessPrivilege priv) {
    SavepointStorage storage = getStorage(runtimeSet);
    // The start step goes through processSavepoint with no source steps. If it is a savepoint, it
    // gets a branch of its own; otherwise maintainBranches has no fromSteps and records nothing.
    // Either way the start is persisted.
    List toSteps = new LinkedList();
    toSteps.add(from);
    storage.processSavepoint(new LinkedList(), toSteps);
    super.startActivitySet(runtimeSet, from, priv);
  }

  public void restore(RuntimeActivitySet runtimeSet) {
    // A new storage replaces any existing one, and each active step becomes the master of its own
    // single-step branch.
    SavepointStorage storage = new SavepointStorage();
    runtimeSet.setProperty(PROP_NAME_STEP_CACHE, storage);
    for (Iterator i = runtimeSet.getActiveSteps().iterator(); i.hasNext();) {
      RuntimeActivitySetStep activeStep = (RuntimeActivitySetStep) i.next();
      storage.createBranch(activeStep);
    }
    
  }
} // end SavepointPersistence
