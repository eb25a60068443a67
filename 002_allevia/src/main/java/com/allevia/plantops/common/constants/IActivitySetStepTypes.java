package com.allevia.plantops.common.constants;

/**
 *  Defines the type for an activity set step.
 */
public interface IActivitySetStepTypes {

    /**
     * Defines and Initial step
     */
    static final int INITIAL = 1;

    /**
     *  Defines a Final Step
     */
    static final int FINAL = 2;

    /**
     *  Defines a Regular Step
     */
    static final int REGULAR = 3;

    /**
     *  Defines a Macro Step
     */
    static final int MACRO = 4;

}
