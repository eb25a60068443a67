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

	/**
	 * Key of the control recipe the step belongs to.
	 */
	private long controlRecipeKey;
	private DObjectState[] currentStates;
	/**
	 * Object type code of the step: 114 for an order step, 188 for a process step.
	 */
	private short objectType;
	/**
	 * Stored by reference; may be null when the step has no inputs.
	 */
	private DOrderStepInput[] orderStepInputs;
	/**
	 * Held as the array given; null until set, so callers must handle a missing array before
	 * iterating.
	 */
	private DOrderStepOutput[] orderStepOutputs;
	/**
	 * Key of the route step the step executes; 0 or less means none.
	 */
	private long routeStepKey;
	/**
	 * Position of the step in its recipe's step sequence.
	 */
	private int sequenceNumber;
	private DUDAInstance userDefinedAttributes;

	public DOrderStep() {
	}

	public long getControlRecipeKey() {
		return controlRecipeKey;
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

	public long getRouteStepKey() {
		return routeStepKey;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * Key only; the step holds no reference to the recipe object.
	 */
	public void setControlRecipeKey(long controlRecipeKey) {
		this.controlRecipeKey = controlRecipeKey;
	}

	/**
	 * Sets the current states; they must be in ascending sequence order.
	 */
	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		// The order is not checked or sorted here; an unsorted array is stored as is.
		this.currentStates = currentStates;
	}

	/**
	 * Any short is accepted; the value is not checked against the step kinds this class is used
	 * for.
	 */
	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public void setOrderStepInputs(DOrderStepInput[] orderStepInputs) {
		this.orderStepInputs = orderStepInputs;
	}

	public void setOrderStepOutputs(DOrderStepOutput[] orderStepOutputs) {
		this.orderStepOutputs = orderStepOutputs;
	}

	public void setRouteStepKey(long routeStepKey) {
		this.routeStepKey = routeStepKey;
	}

	/**
	 * Not checked for uniqueness or gaps; two steps in one recipe can carry the same number.
	 */
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
