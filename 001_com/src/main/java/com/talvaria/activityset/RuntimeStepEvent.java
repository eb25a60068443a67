/*
 * Event object carrying a runtime step and an int state, with the runtime activity set as its
 * source. It is delivered to the methods of RuntimeStepEventListener.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;

import java.util.EventObject;

public class RuntimeStepEvent extends EventObject {

  private RuntimeActivitySetStep runtimeStep;
  private int state;

  public RuntimeStepEvent(RuntimeActivitySet source, RuntimeActivitySetStep step, int state) {
    super(source);
    runtimeStep = step;
    this.state = state;
  }

  public RuntimeActivitySetStep getRuntimeStep() {
    return runtimeStep;
  }

  public int getState() {
    return state;
  }

  /* (non-Javadoc)
   * @see java.util.EventObject#toString()
   */
  public String toString() {
    // The state is left out of this text; only the source and the step are printed.
    return getClass().getName() + "[source=" + source + ",step=" + runtimeStep + "]";
  }

}
