package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Material that an order step produces: a part with planned and actual quantity and the carrier
 * class and storage unit class to produce into. The same data object is used for order step
 * outputs (object type 120) and planned productions (193). Keys of -1 mean "not set".
 */
@XmlRootElement
@XmlType(name = "DOrderStepOutput", namespace = "dataobjects.common.plantops.allevia.com")
public class DOrderStepOutput extends DKeyed implements IExtendable, IStateful {

	private DMeasuredValue actualQuantity;
	/**
	 * carrierClassKey and storageUnitClassKey are independent; nothing here requires one when the
	 * other is set.
	 */
	private long carrierClassKey;
	private DObjectState[] currentStates;
	private short objectType;
	/**
	 * Key of the order step (or process step) that owns this output.
	 */
	private long orderStepKey;
	private long partKey;
	/**
	 * Planned and actual quantity are both null until set and are never compared here.
	 */
	private DMeasuredValue plannedQuantity;
	private long runtimeMFCKey;
	private long storageUnitClassKey;
	private DUDAInstance userDefinedAttributes;

	public DOrderStepOutput() {
	}

	public DMeasuredValue getActualQuantity() {
		return actualQuantity;
	}

	public long getCarrierClassKey() {
		return carrierClassKey;
	}

	/**
	 * Gets the current states of the output, in ascending sequence order.
	 */
	@Override
	public DObjectState[] getCurrentStates() {
		return currentStates;
	}

	public short getObjectType() {
		return objectType;
	}

	public long getOrderStepKey() {
		return orderStepKey;
	}

	public long getPartKey() {
		return partKey;
	}

	public DMeasuredValue getPlannedQuantity() {
		return plannedQuantity;
	}

	/**
	 * Gets the key of the runtime MFC this output takes part in; 0 or less when there is none.
	 */
	public long getRuntimeMFCKey() {
		return runtimeMFCKey;
	}

	public long getStorageUnitClassKey() {
		return storageUnitClassKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setActualQuantity(DMeasuredValue actualQuantity) {
		this.actualQuantity = actualQuantity;
	}

	public void setCarrierClassKey(long carrierClassKey) {
		this.carrierClassKey = carrierClassKey;
	}

	/**
	 * Sets the current states; they must be in ascending sequence order.
	 */
	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		// Stored as given; an unsorted array is not rejected or reordered.
		this.currentStates = currentStates;
	}

	/**
	 * Any short is stored; the value is not checked against the output kinds this object carries.
	 */
	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/**
	 * The owning step is known by key only; the output does not hold the step object.
	 */
	public void setOrderStepKey(long orderStepKey) {
		this.orderStepKey = orderStepKey;
	}

	public void setPartKey(long partKey) {
		this.partKey = partKey;
	}

	public void setPlannedQuantity(DMeasuredValue plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
	}

	/**
	 * Set without checks; 0 is what an output built with the constructor holds.
	 */
	public void setRuntimeMFCKey(long runtimeMFCKey) {
		this.runtimeMFCKey = runtimeMFCKey;
	}

	public void setStorageUnitClassKey(long storageUnitClassKey) {
		this.storageUnitClassKey = storageUnitClassKey;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
