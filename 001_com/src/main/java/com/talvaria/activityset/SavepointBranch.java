/*
 * Groups the runtime steps reached from one master step, which the constructor puts first in the
 * step list. addSteps appends without removing duplicates. getSteps returns the live list, so
 * callers can change it.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.RuntimeActivitySetStep;

import java.util.ArrayList;
import java.util.List;

public class SavepointBranch {

  private RuntimeActivitySetStep masterStep;

  private List steps;

  public SavepointBranch(RuntimeActivitySetStep step) {
    masterStep = step;
    steps = new ArrayList();
    steps.add(step);
  }

  public RuntimeActivitySetStep getMasterStep() {
    return masterStep;
  }

  public void addSteps(List additional) {
    steps.addAll(additional);
  }

  public boolean containsStep(RuntimeActivitySetStep check) {
    return steps.contains(check);
  }

  public List getSteps() {
    return steps;
  }
  
}
