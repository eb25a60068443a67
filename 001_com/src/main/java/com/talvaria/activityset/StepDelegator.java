/*
 * Gives read access to the activity behind one build-time step: its state, output items and last
 * error. The activity is resolved on first use and cached. Without a runtime set it is the step's
 * referenced activity; otherwise it is the runtime set's container for that step. Every public
 * method reaches the activity through getActivity.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.ItemDescriptor;

public final class StepDelegator {

  private IActivity activity;
  private RuntimeActivitySet runtimeSet;
  private ActivitySetStep buildtimeStep;

  public StepDelegator(ActivitySetStep buildtimeStep, RuntimeActivitySet runtimeSet) {
    this.runtimeSet = runtimeSet;
    this.buildtimeStep = buildtimeStep;
  }

  /**
   * Lazily resolves the activity, from the build-time step if there is no
   * runtime set, otherwise from the runtime set's activity container.
   *
   * @return the activity, or null if it could not be loaded
   */      
  protected IActivity getActivity() {
    // A successful lookup runs once per delegator; after a ClassNotFoundException the field stays
    // null and the next call tries again.
    if (activity == null) {
      if (null == runtimeSet) {
        activity = buildtimeStep.getRefActivity();
      }
      
      else {
        try {
          activity = runtimeSet.getActivityContainer(buildtimeStep);
        }
        catch (ClassNotFoundException e) {
          EventLog.logException(e, StepDelegator.class, "getActivity()");
        }

      }
    }

    return activity;
  }
  
  public int getState() {
    return getActivity().getState();
  }
  
  public Object getOutputItem(String name) {
    return getActivity().getOutputItem(name);
  }

  public Response getLastResponse() {
    // The last response is taken from the activity's getLastError.
    return getActivity().getLastError();
  }

  public boolean hasOutputItem(String name) {
    // A null descriptor array counts as having no outputs; otherwise names are compared exactly,
    // with case mattering.
    ItemDescriptor[] descs = getActivity().outputDescriptors();
    if (null == descs){
      return false;
    }
    for (int i = 0; i < descs.length; i++) {
      // equals is called on the argument, so a null name throws NullPointerException once at least
      // one descriptor exists.
      if (name.equals(descs[i].getName())){
        return true;
      }
    }
    return false;
  }
} // end StepDelegator
