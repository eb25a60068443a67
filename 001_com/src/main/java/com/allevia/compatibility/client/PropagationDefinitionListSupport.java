/*
 * Maps between an array of DPropagationDefinition data objects and PropagationDefinition clients
 * for an owning client, through the getInnerType, toInnerData and fromInnerData hooks of
 * DependentListSupport.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DPropagationDefinition;

import java.io.Serializable;

/**
 * This class manages a list of <code>PropagationDefinition</code>.
 *
 *
 * @see PropagationDefinition
 */
class PropagationDefinitionListSupport extends DependentListSupport implements Serializable {
	
	PropagationDefinitionListSupport(AbstractClient owner, DPropagationDefinition[] data) {
		super(owner, data);
	}

	private void readObject(java.io.ObjectInputStream oos) throws java.lang.ClassNotFoundException, java.io.IOException {
		oos.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
		// As in PropagationDefinition, getInnerData runs before the default field write.
		getInnerData();
		oos.defaultWriteObject();
	}

	protected Class getInnerType() {
		return DPropagationDefinition.class;
	}

	protected Object toInnerData(Object client) {
		return ((PropagationDefinition) client).getInnerData();
	}

	protected Object fromInnerData(Object datum) {
		// The owner is cast to Categorical, so a list with any other owner throws
		// ClassCastException here.
		return new PropagationDefinition((DPropagationDefinition) datum, (Categorical) owner);
	}
}
