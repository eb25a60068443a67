package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Material that an order step consumes: a part with planned and actual quantity, and the sublot
 * attached to it. The same data object is used for order step inputs (object type 119), sublots
 * consumed by a process step (189) and planned consumptions (192).
 */
@XmlRootElement
@XmlType(name = "DOrderStepInput", namespace = "dataobjects.common.plantops.allevia.com")
public class DOrderStepInput extends DKeyed implements IExtendable, IStateful {

	private DMeasuredValue actualQuantity;
	/**
	 * The attach sublot, time and user are set one by one; nothing here ensures all three are
	 * present together.
	 */
	private long attachSublotKey;
	private DTimestamp attachTime;
	private long attachUserKey;
	/**
	 * Identifies who contributed the consumed material; free text.
	 */
	private String contributorID;
	/**
	 * controlRecipeKey and orderStepKey are set separately; nothing here checks that the step
	 * belongs to that recipe.
	 */
	private long controlRecipeKey;
	private DObjectState[] currentStates;
	private short objectType;
	/**
	 * Key of the order step (or process step) that owns this input.
	 */
	private long orderStepKey;
	/**
	 * References, by GUID name, to the order step outputs that feed this input.
	 */
	private DGuidReference[] orderStepOutputReferences;
	private long partKey;
	/**
	 * Planned and actual quantity are separate objects, both null until set; nothing here compares
	 * them or keeps actual within planned.
	 */
	private DMeasuredValue plannedQuantity;
	/**
	 * 1 for an input, 2 for a transfer.
	 */
	private int processingType;
	private long runtimeMFCKey;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB builds inputs through this constructor; all keys start at 0 and all objects at null.
	 */
	public DOrderStepInput() {
	}

	public DMeasuredValue getActualQuantity() {
		return actualQuantity;
	}

	public long getAttachSublotKey() {
		return attachSublotKey;
	}

	public DTimestamp getAttachTime() {
		return attachTime;
	}

	public long getAttachUserKey() {
		return attachUserKey;
	}

	public String getContributorID() {
		return contributorID;
	}

	public long getControlRecipeKey() {
		return controlRecipeKey;
	}

	/**
	 * Gets the current states of the input, in ascending sequence order.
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

	public DGuidReference[] getOrderStepOutputReferences() {
		return orderStepOutputReferences;
	}

	public long getPartKey() {
		return partKey;
	}

	public DMeasuredValue getPlannedQuantity() {
		return plannedQuantity;
	}

	public int getProcessingType() {
		return processingType;
	}

	/**
	 * Gets the key of the runtime MFC this input takes part in; 0 or less when there is none.
	 */
	public long getRuntimeMFCKey() {
		return runtimeMFCKey;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setActualQuantity(DMeasuredValue actualQuantity) {
		this.actualQuantity = actualQuantity;
	}

	public void setAttachSublotKey(long attachSublotKey) {
		this.attachSublotKey = attachSublotKey;
	}

	public void setAttachTime(DTimestamp attachTime) {
		this.attachTime = attachTime;
	}

	public void setAttachUserKey(long attachUserKey) {
		this.attachUserKey = attachUserKey;
	}

	public void setContributorID(String contributorID) {
		this.contributorID = contributorID;
	}

	public void setControlRecipeKey(long controlRecipeKey) {
		this.controlRecipeKey = controlRecipeKey;
	}

	/**
	 * Sets the current states; they must be in ascending sequence order.
	 */
	@Override
	public void setCurrentStates(DObjectState[] currentStates) {
		this.currentStates = currentStates;
	}

	/**
	 * Any short is accepted; nothing ties the value to processingType or to the input kinds listed
	 * for the class.
	 */
	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public void setOrderStepKey(long orderStepKey) {
		this.orderStepKey = orderStepKey;
	}

	/**
	 * Stored by reference; nothing here checks that the referenced outputs exist or belong to the
	 * same recipe.
	 */
	public void setOrderStepOutputReferences(DGuidReference[] orderStepOutputReferences) {
		this.orderStepOutputReferences = orderStepOutputReferences;
	}

	public void setPartKey(long partKey) {
		this.partKey = partKey;
	}

	public void setPlannedQuantity(DMeasuredValue plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
	}

	/**
	 * Any int is stored; values other than those named on the field are not rejected here.
	 */
	public void setProcessingType(int processingType) {
		this.processingType = processingType;
	}

	public void setRuntimeMFCKey(long runtimeMFCKey) {
		this.runtimeMFCKey = runtimeMFCKey;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
