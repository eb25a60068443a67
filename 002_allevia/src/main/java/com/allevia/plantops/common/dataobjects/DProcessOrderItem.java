package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An item of a process order (<code>DProcessOrder</code>). Items carry their own user defined
 * attributes and states.
 */
@XmlRootElement
@XmlType(name = "DProcessOrderItem", namespace = "dataobjects.common.plantops.allevia.com")
public class DProcessOrderItem extends DCategorical implements IExtendable, IStateful {

	private DObjectState[] currentStates;
	private DUDAInstance userDefinedAttributes;

	public DProcessOrderItem() {
	}

	/**
	 * Gets the current states of the item, in ascending sequence order.
	 */
	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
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

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
