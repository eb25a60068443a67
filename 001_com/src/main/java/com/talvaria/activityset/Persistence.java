/*
 * Describes what a storage back end offers for running activity sets: starting a set at a step,
 * preparing and then executing transitions, changing step state, and saving, restoring and looking
 * up runtime sets and steps by key. The start, transition, step-state and save calls take an
 * AccessPrivilege, while key lookups and restore do not; getPersistenceType identifies the back
 * end using constants inherited from IActivitySetPersistenceType.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.allevia.plantops.common.constants.IActivitySetPersistenceType;

import java.util.List;

public interface Persistence extends IActivitySetPersistenceType {
	public void startActivitySet(RuntimeActivitySet raSet, RuntimeActivitySetStep rasStep, AccessPrivilege ap);
	
	public void prepareTransition(RuntimeActivitySet raSet, ActivitySetTransition transition, List params, AccessPrivilege ap);
	
	public void executeTransition(RuntimeActivitySet raSet, ActivitySetTransition transition, List outSteps, List deactivatedSteps,AccessPrivilege ap);
	
	public void setStepState(RuntimeActivitySet raSet, RuntimeActivitySetStep step, int state, AccessPrivilege ap);
	
	public List getDeactivatedStepKeys(RuntimeActivitySet raSet);
	
	public List getActivatedStepKeys(RuntimeActivitySet raSet);
	
	public RuntimeActivitySetStep loadRuntimeStepByKey(RuntimeActivitySet raSet, long key);
	
	public long saveRuntimeSet(RuntimeActivitySet raSet, AccessPrivilege ap);

	public int getPersistenceType();
	
	public void restore(RuntimeActivitySet raSet);
}
