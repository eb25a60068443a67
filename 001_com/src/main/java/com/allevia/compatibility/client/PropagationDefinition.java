/*
 * Wraps a DPropagationDefinition data object as a client-side dependent owned by either a
 * Categorical or a Server, and exposes its expression, propagated object type, FSM relationship
 * name, transition name and ignore flag. Every read and write takes the root lock and goes
 * straight to the wrapped data object. setData writes all five fields in one locked block and then
 * calls markChanged, which keeps a NEW flag and otherwise sets CHANGED. setInnerData swaps the
 * wrapped object, and serialization calls getInnerData before writing and initialize after
 * reading.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DPropagationDefinition;

import java.io.Serializable;

/**
 * This represents a rule that defines an expression that if the result of the expression evaluates to true then the 
 * state is propagated to additional objects
 */
public class PropagationDefinition extends Dependent implements Serializable {
	private DPropagationDefinition dPropagationDefinition;

	/**
	 * The owner-only constructors build an empty data object and mark the client new, while the
	 * constructors taking data wrap existing data without marking it.
	 */
	protected PropagationDefinition(Categorical categorical) {
		this(new DPropagationDefinition(), categorical);
		markNew();
	}

	protected PropagationDefinition(Server server) {
		this(new DPropagationDefinition(), server);
		markNew();
	}

	protected PropagationDefinition(DPropagationDefinition data, Categorical owner) {
		super(data, owner);
		dPropagationDefinition = data;
		initialize();
	}
	
	protected PropagationDefinition(DPropagationDefinition data, Server owner) {
		super(data, owner);
		dPropagationDefinition = data;
		initialize();
	}

	private void readObject(java.io.ObjectInputStream oos) throws java.lang.ClassNotFoundException, java.io.IOException {
		oos.defaultReadObject();
		initialize();
	}

	private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
		// getInnerData, including the superclass step, runs under the root lock before the default
		// field write.
		getInnerData();
		oos.defaultWriteObject();
	}

	protected void setInnerData(DPropagationDefinition data) {
		synchronized (getRootLockObject()) {
			super.setInnerData(data);
			dPropagationDefinition = data;
			// A null argument clears the reference but skips initialize and the refresh event.
			if (data != null) {
				initialize();
				fireRefreshed();
			}
		}
	}

	/**
	 * For internal use only
	 */
	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			super.getInnerData();
			return dPropagationDefinition;
		}
	}

	private void initialize() {
	}

	public String getClassType() {
		return "PropagationDefinition";
	}

	public String getExpression() {
		synchronized (getRootLockObject()) {
			return dPropagationDefinition.getExpression();
		}
	}

	public String getFSMRelationshipName() {
		synchronized (getRootLockObject()) {
			return dPropagationDefinition.getFSMRelationshipName();
		}
	}

	public boolean isIgnoreIfTransitionNameDoesNotExist() {
		synchronized (getRootLockObject()) {
			return dPropagationDefinition.isIgnoreIfTransitionNameDoesNotExist();
		}
	}

	/**
	 * The propagated type is read from the data object's general object type field.
	 */
	public short getPropagatedObjectType() {
		synchronized (getRootLockObject()) {
			return dPropagationDefinition.getObjectType();
		}
	}
	
	public String getTransitionName() {
		synchronized (getRootLockObject()) {
			return dPropagationDefinition.getTransitionName();
		}
	}

	/**
	 * All five fields are set under one lock, so a reader never sees half an update; markChanged
	 * runs last, still holding the lock.
	 */
	public void setData(short propagatedObjectType, boolean ignoreIfTransitionNameDoesNotExist, String expression, String relationshipName, String transitionName) {
		synchronized (getRootLockObject()) {
			dPropagationDefinition.setObjectType(propagatedObjectType);
			dPropagationDefinition.setIgnoreIfTransitionNameDoesNotExist(ignoreIfTransitionNameDoesNotExist);
			dPropagationDefinition.setExpression(expression);
			dPropagationDefinition.setFSMRelationshipName(relationshipName);
			dPropagationDefinition.setTransitionName(transitionName);
			markChanged();
		}
	}
	
	/**
	* Marks the client as changed within the client tree.
	*/
	protected void markChanged() {
		// The root lock is already held when setData calls this, and Java monitors are reentrant,
		// so it is taken again without blocking.
		synchronized (getRootLockObject()) {
			super.markChanged();
			// a non-zero modification flag is switched to 2
			if (dPropagationDefinition.getModificationFlag() != IModificationFlags.NEW)
				dPropagationDefinition.setModificationFlag(IModificationFlags.CHANGED);
		}
	}
	
	/**
	 * This method will return the string ("Object Name" - "FSM Relationship Name" - "Transition Name")
	 *
	 * @return java.lang.String
	 */
	public String toString() {
		String value = "";
		String objectName;
		try {
			Class propertyDataType;
		
			// If the type cannot be resolved, objectName falls back to "-". A resolved type named
			// Type with relationship R and transition T gives "Type-R-T". With both names null it
			// gives "Type--", or "--" when resolution failed.
			propertyDataType = ClassUtility.toClass(getPropagatedObjectType());
			objectName = ClassUtility.getDisplayName(propertyDataType) + "-";
		} catch (Exception e) {
			objectName = "-";
		}
		
		if(null != getFSMRelationshipName()) {
			value = objectName + getFSMRelationshipName() + "-";
		} else {
			value = objectName + "-";
		}
		
		if(null != getTransitionName()) {
			value += getTransitionName();
		}
		
		return value;
	}
}
