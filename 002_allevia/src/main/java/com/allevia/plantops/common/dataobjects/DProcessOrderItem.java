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
	/**
	 * Key of the process order the item belongs to.
	 */
	private long orderKey;
	/**
	 * Part number and revision are plain strings, null until set, stored without checking them
	 * against a part.
	 */
	private String partNumber;
	private String partRevision;
	/**
	 * The quantity ordered; null if not set.
	 */
	private DMeasuredValue quantity;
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

	public long getOrderKey() {
		return orderKey;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartRevision() {
		return partRevision;
	}

	public DMeasuredValue getQuantity() {
		return quantity;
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
		// The array is stored as given; the ascending order is not checked here.
		this.currentStates = currentStates;
	}

	/**
	 * A new item has order key 0 until this is called.
	 */
	public void setOrderKey(long orderKey) {
		this.orderKey = orderKey;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartRevision(String partRevision) {
		this.partRevision = partRevision;
	}

	/**
	 * Passing null clears the quantity back to not set.
	 */
	public void setQuantity(DMeasuredValue quantity) {
		this.quantity = quantity;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
