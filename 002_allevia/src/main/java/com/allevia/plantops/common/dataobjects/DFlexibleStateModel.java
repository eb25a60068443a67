/*
 * Holds a flexible state model for XML binding with JAXB: its states, transitions and transition
 * instances, the default state and the keys of its semantic property sets. It also carries delete
 * and update privilege keys for IUDAccessControlled and user defined attributes for IExtendable.
 * Every accessor reads or writes its field directly, so arrays passed in are kept by reference,
 * and later changes to them show through the getters. Making sure the default state is among the
 * states, and that transitions refer to those states, is left to callers; the class stores each
 * value as given.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A flexible state model: its states, transitions and transition instances, the default state, the
 * semantic property sets used and the STA definition of its state history entries.
 */
@XmlRootElement
@XmlType(name = "DFlexibleStateModel", namespace = "dataobjects.common.plantops.allevia.com")
public class DFlexibleStateModel extends DCategorical implements IExtendable, IUDAccessControlled {

	/**
	 * Held as a whole DState object rather than a key, so JAXB writes it out in full, next to the
	 * states array.
	 */
	private DState defaultState;
	private long deletePrivilegeKey;
	/**
	 * Whether a transition without a matching transition instance fails.
	 */
	private boolean failOnNullTransitionInstance;
	private boolean loggingEnabled;
	/**
	 * Message pack holding the localized state and transition names.
	 */
	private long messagePackKey;
	private long[] semanticPropertySetKeys;
	/**
	 * Tells the server to store the semantic property set keys; setting the keys does not raise it.
	 */
	private boolean semanticPropertySetKeysChanged;
	private DSTADefinition sTADefinition;
	private DState[] states;
	private DTransitionInstance[] transitionInstances;
	private DTransition[] transitions;
	private long updatePrivilegeKey;
	private DUDAInstance userDefinedAttributes;

	/**
	 * Required by JAXB to build the object while reading XML; every field starts at its Java
	 * default.
	 */
	public DFlexibleStateModel() {
	}

	public DState getDefaultState() {
		return defaultState;
	}

	public void setDefaultState(DState defaultState) {
		this.defaultState = defaultState;
	}

	@Override
	public long getDeletePrivilegeKey() {
		return deletePrivilegeKey;
	}

	@Override
	public void setDeletePrivilegeKey(long deletePrivilegeKey) {
		this.deletePrivilegeKey = deletePrivilegeKey;
	}

	public boolean isFailOnNullTransitionInstance() {
		return failOnNullTransitionInstance;
	}

	public void setFailOnNullTransitionInstance(boolean failOnNullTransitionInstance) {
		this.failOnNullTransitionInstance = failOnNullTransitionInstance;
	}

	public boolean isLoggingEnabled() {
		return loggingEnabled;
	}

	public void setLoggingEnabled(boolean loggingEnabled) {
		this.loggingEnabled = loggingEnabled;
	}

	public long getMessagePackKey() {
		return messagePackKey;
	}

	public void setMessagePackKey(long messagePackKey) {
		this.messagePackKey = messagePackKey;
	}

	/**
	 * With nillable = false, JAXB writes no xsi:nil marker. Each key becomes its own repeated
	 * element, and a null array writes none.
	 */
	@XmlElement(nillable = false)
	public long[] getSemanticPropertySetKeys() {
		return semanticPropertySetKeys;
	}

	public void setSemanticPropertySetKeys(long[] semanticPropertySetKeys) {
		this.semanticPropertySetKeys = semanticPropertySetKeys;
	}

	public boolean isSemanticPropertySetKeysChanged() {
		return semanticPropertySetKeysChanged;
	}

	public void setSemanticPropertySetKeysChanged(boolean semanticPropertySetKeysChanged) {
		this.semanticPropertySetKeysChanged = semanticPropertySetKeysChanged;
	}

	public DSTADefinition getSTADefinition() {
		return sTADefinition;
	}

	public void setSTADefinition(DSTADefinition sTADefinition) {
		this.sTADefinition = sTADefinition;
	}

	public DState[] getStates() {
		return states;
	}

	/**
	 * Stores the given array itself, not a copy. The transitions and transition instances setters
	 * do the same.
	 */
	public void setStates(DState[] states) {
		this.states = states;
	}

	public DTransitionInstance[] getTransitionInstances() {
		return transitionInstances;
	}

	public void setTransitionInstances(DTransitionInstance[] transitionInstances) {
		this.transitionInstances = transitionInstances;
	}

	public DTransition[] getTransitions() {
		return transitions;
	}

	public void setTransitions(DTransition[] transitions) {
		this.transitions = transitions;
	}

	@Override
	public long getUpdatePrivilegeKey() {
		return updatePrivilegeKey;
	}

	/**
	 * The privilege keys stay 0 until set; the interface methods only read and write these two
	 * fields.
	 */
	@Override
	public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
		this.updatePrivilegeKey = updatePrivilegeKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
