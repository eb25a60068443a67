package com.talvaria.activityset;

import com.allevia.compatibility.client.RuntimeActivitySetStep;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Tracks the open branches between savepoints for one runtime activity set.
 */
public class SavepointStorage {

  List branches;

  public SavepointStorage() {
    branches = new LinkedList();
  }

  public boolean processSavepoint(List fromSteps, List toSteps) {
    // the branch ends only if all toSteps are savepoints
    boolean isEnd = true;
    for (Iterator i = toSteps.iterator(); i.hasNext();) {
      RuntimeActivitySetStep step = (RuntimeActivitySetStep) i.next();
      // An empty toSteps list counts as an end.
      isEnd = isEnd && step.getActivitySetStep().isSavePoint();
    }
    if (isEnd) {
      // process the toSteps, removing the appropriate branches from the fromSteps
      createBranches(fromSteps, toSteps);
      return true;
    }
    else {
      // add the toSteps to each applicable branch
      maintainBranches(fromSteps, toSteps);
      return false;
    }
  }

  /**
   * Appends every toStep to each branch that holds any fromStep; a fromStep held by no branch
   * (a start step that is no savepoint) opens one. A branch that matches several fromSteps gets
   * the toSteps added more than once.
   */
  protected void maintainBranches(List fromSteps, List toSteps) {
    for (Iterator i = fromSteps.iterator(); i.hasNext();) {
      RuntimeActivitySetStep fromStep = (RuntimeActivitySetStep) i.next();
      boolean matched = false;
      // find any branches that contain the step
      for (Iterator j = branches.iterator(); j.hasNext();) {
        SavepointBranch branch = (SavepointBranch) j.next();
        if (branch.containsStep(fromStep)) {
          matched = true;
          branch.addSteps(toSteps);
        }
      }
      if (!matched) {
        SavepointBranch branch = new SavepointBranch(fromStep);
        branch.addSteps(toSteps);
        branches.add(branch);
      }
    }
  }

  /**
   * Closes every branch touched by fromSteps and opens one new branch per toStep. fromSteps is
   * then overwritten with all the steps of the closed branches plus any fromStep held by no
   * branch, with duplicates removed and order kept.
   */
  protected void createBranches(List fromSteps, List toSteps) {
    Set totals = new LinkedHashSet();
    for (Iterator i = fromSteps.iterator(); i.hasNext();) {
      RuntimeActivitySetStep fromStep = (RuntimeActivitySetStep) i.next();
      boolean matched = false;
      // find any branches that contain the step
      for (Iterator j = branches.iterator(); j.hasNext();) {
        SavepointBranch branch = (SavepointBranch) j.next();
        if (branch.containsStep(fromStep)) {
          matched = true;
          // The branch is removed through the iterator so the loop can go on without a
          // ConcurrentModificationException.
          j.remove();
          totals.addAll(branch.getSteps());
        }
      }
      if (!matched) {
        totals.add(fromStep);
      }
    }
    // create new branches from the toSteps
    for (Iterator i = toSteps.iterator(); i.hasNext();) {
      RuntimeActivitySetStep toStep = (RuntimeActivitySetStep) i.next();
      createBranch(toStep);
    }
    // replace the fromSteps
    fromSteps.clear();
    fromSteps.addAll(totals);
  }

  public void createBranch(RuntimeActivitySetStep step) {
    SavepointBranch newBranch = new SavepointBranch(step);
    branches.add(newBranch);
  }

}
