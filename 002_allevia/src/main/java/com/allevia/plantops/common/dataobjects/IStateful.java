package com.allevia.plantops.common.dataobjects;

/**
 * A data object with persisted object states.
 */
public interface IStateful {

	/**
	 * The current states of the object, in ascending sequence order.
	 */
	DObjectState[] getCurrentStates();

	/**
	 * Sets the current states; they must be in ascending sequence order.
	 */
	void setCurrentStates(DObjectState[] currentStates);
}
