/*
 * Satisfies the Persistence contract without storing or reading anything: each void method has an
 * empty body, and each query returns a constant (null for step loads and key lists, 0 from a
 * save). Callers must cope with null results and with no state surviving between calls.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.ActivitySetTransition;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;

import java.util.List;

/**
 * The nullPersistence object is a Persistence that does not actually persist
 * the activity set states to the database. 
 */
public class NullPersistence implements Persistence {

	@Override
	public void executeTransition(RuntimeActivitySet set,
			ActivitySetTransition transition, List dependencies,
			List recursionStack, AccessPrivilege callerPriv) {
		
	}

	@Override
	public RuntimeActivitySetStep loadRuntimeStepByKey(RuntimeActivitySet set,
			long stepKey) {
		// No step is ever found, so callers get null for every key.
		return null;
	}

	@Override
	public void prepareTransition(RuntimeActivitySet set,
			ActivitySetTransition transition, List recursionStack,
			AccessPrivilege callerPriv) {
		
	}

	@Override
	public void startActivitySet(RuntimeActivitySet set,
			RuntimeActivitySetStep inRecoveryStep, AccessPrivilege callerPriv) {
		
	}

	@Override
	public void restore(RuntimeActivitySet set) {
		
	}

	@Override
	public void setStepState(RuntimeActivitySet set,
			RuntimeActivitySetStep step, int newState,
			AccessPrivilege callerPriv) {
		
	}

	@Override
	public long saveRuntimeSet(RuntimeActivitySet set,
			AccessPrivilege callerPriv) {
		
		// Reports 0 for every set, since nothing is written.
		return 0;
	}

	@Override
	public List getDeactivatedStepKeys(RuntimeActivitySet set) {
		// Returns null rather than an empty list, so callers must check before iterating.
		return null;
	}

	@Override
	public List getActivatedStepKeys(RuntimeActivitySet set) {
		return null;
	}

	
	@Override
	public int getPersistenceType() {
		// Returns the fixed type code 1 for this implementation.
		return 1;
	}


}
