package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A step of a control recipe with the material it consumes (inputs) and produces (outputs).
 * The same data object carries order steps (object type 114) and process steps (188); the object
 * type tells them apart.
 */
@XmlRootElement
@XmlType(name = "DOrderStep", namespace = "dataobjects.common.plantops.allevia.com")
public class DOrderStep extends DCategorical implements IExtendable, IStateful {

	private DObjectState[] currentStates;
	/**
	 * Object type code of the step: 114 for an order step, 188 for a process step.
	 */
	private short objectType;
	/**
	 * Stored by reference; may be null when the step has no inputs.
	 */
	private DOrderStepInput[] orderStepInputs;
	private DOrderStepOutput[] orderStepOutputs;
	private DUDAInstance userDefinedAttributes;

	public DOrderStep() {
	}

	/**
	 * Gets the current states of the step, in ascending sequence order.
	 */
	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	public short getObjectType() {
		return objectType;
	}

	public DOrderStepInput[] getOrderStepInputs() {
		return orderStepInputs;
	}

	public DOrderStepOutput[] getOrderStepOutputs() {
		return orderStepOutputs;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * Sets the current states; they must be in ascending sequence order.
	 */
	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public void setOrderStepInputs(DOrderStepInput[] orderStepInputs) {
		this.orderStepInputs = orderStepInputs;
	}

	public void setOrderStepOutputs(DOrderStepOutput[] orderStepOutputs) {
		this.orderStepOutputs = orderStepOutputs;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
