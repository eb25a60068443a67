package com.talvaria.activityset;

import com.allevia.compatibility.client.RuntimeActivitySetStep;

/**
 * Gives access to the {@link RuntimeActivitySetStep} that started an activity set.
 */
public interface IParentRuntimeStep {
    /**
     * Set the parent step that started the activity set containing the step using this interface.
     * 
     * @param parentStep
     *            The step that started this set.
     */
    public void setParentRuntimeStep(RuntimeActivitySetStep parentStep);

    /**
     * Return the parent step that started the activity set containing the step using this interface.
     * 
     * @return The parent step which started the activity set for which this object was created.
     */
    public RuntimeActivitySetStep getParentRuntimeStep();
}
