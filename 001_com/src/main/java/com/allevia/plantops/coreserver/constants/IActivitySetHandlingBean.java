/*
 * Names the bean ActivitySetHandlingBean and operations on a runtime activity set, its steps and
 * its transitions, each as a String constant equal to its identifier.
 */
package com.allevia.plantops.coreserver.constants;

public interface IActivitySetHandlingBean {
	public static final String ActivitySetHandlingBean = "ActivitySetHandlingBean";
	public static final String persistRuntimeActivitySetStarted = "persistRuntimeActivitySetStarted";
	/**
	 * The activated and deactivated step-key lookups share the suffix ByRuntimeActivitySetKey and
	 * differ only in their first word, so a one-word slip selects the opposite set of keys.
	 */
	public static final String getActivatedStepKeysByRuntimeActivitySetKey = "getActivatedStepKeysByRuntimeActivitySetKey";
	public static final String saveRuntimeActivitySet = "saveRuntimeActivitySet";
	public static final String persistTransitionPrepared = "persistTransitionPrepared";
	public static final String persistTransitionExecuted = "persistTransitionExecuted";
	public static final String getRuntimeActivitySetStep = "getRuntimeActivitySetStep";
	public static final String saveRuntimeActivitySetStep = "saveRuntimeActivitySetStep";
	public static final String getRuntimeActivitySet = "getRuntimeActivitySet";
	public static final String getDeactivatedStepKeysByRuntimeActivitySetKey = "getDeactivatedStepKeysByRuntimeActivitySetKey";
}
