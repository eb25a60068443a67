package com.allevia.plantops.common.constants;

/**
 *  Defines the type for a blob that will be associated with 
 *  an activity set step
 */
public interface IActivitySetStepBlobDataTypes {

    /**
     * Indicates that the data is input for an activity set step 
     * that an activity will reference in a tunnel
     */
    static final String INPUT = "INPUT";
    /**
     * Indicates that the data is output from an activity set step
     * that an activity will reference in a tunnel
     */
    static final String OUTPUT = "OUTPUT";

    /**
     * Indicates that the data is output by an activity as a result
     * of a hidden variable
     */
    static final String ACTIVITY = "ACTIVITY";

}
