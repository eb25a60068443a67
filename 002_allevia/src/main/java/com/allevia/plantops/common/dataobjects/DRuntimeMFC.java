package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A material flow control of a control recipe, created from an MFC of a master recipe or a
 * template recipe (whose name it keeps in <code>masterRecipeMFCName</code>). Besides the
 * references of its source it carries the planned quantity with lower and upper boundary.
 */
@XmlRootElement
@XmlType(name = "DRuntimeMFC", namespace = "dataobjects.common.plantops.allevia.com")
public class DRuntimeMFC extends DKeyed implements IExtendable {

	/**
	 * Key fields are primitive longs and stay 0 until set; no reference to the keyed objects is
	 * held.
	 */
	private long carrierClassKey;
	private String category;
	/**
	 * Key of the control recipe (or process step control recipe) that owns this MFC.
	 */
	private long controlRecipeKey;
	private String description;
	private long inStepKey;
	/**
	 * The boundary quantities follow the same rule as quantity: null until set and shared, not
	 * copied. The setters do not check that lower, quantity and upper are in order.
	 */
	private DMeasuredValue lowerBoundaryQuantity;
	private String masterRecipeMFCName;
	private long outStepKey;
	/**
	 * Both partKey and processBomItemKey can be set at once; nothing here keeps them in line with
	 * referenceType.
	 */
	private long partKey;
	private long processBomItemKey;
	/**
	 * Null until set; the DMeasuredValue is shared, not copied.
	 */
	private DMeasuredValue quantity;
	/**
	 * Object type code of the referenced material: 21 for a part, 110 for a process BOM item.
	 */
	private short referenceType;
	private String replacementType;
	/**
	 * Key of the runtime MFC of the same recipe that follows this one; 0 when there is none.
	 */
	private long successorKey;
	private short type;
	private DMeasuredValue upperBoundaryQuantity;
	/**
	 * Returned through IExtendable as the same instance that was set; null until set.
	 */
	private DUDAInstance userDefinedAttributes;

	/**
	 * Public no-arg constructor, which JAXB needs to create the MFC when unmarshalling.
	 */
	public DRuntimeMFC() {
	}

	public long getCarrierClassKey() {
		return carrierClassKey;
	}

	public String getCategory() {
		return category;
	}

	public long getControlRecipeKey() {
		return controlRecipeKey;
	}

	public String getDescription() {
		return description;
	}

	public long getInStepKey() {
		return inStepKey;
	}

	public DMeasuredValue getLowerBoundaryQuantity() {
		return lowerBoundaryQuantity;
	}

	/**
	 * Gets the name of the recipe MFC this runtime MFC was created from.
	 */
	public String getMasterRecipeMFCName() {
		return masterRecipeMFCName;
	}

	public long getOutStepKey() {
		return outStepKey;
	}

	public long getPartKey() {
		return partKey;
	}

	public long getProcessBomItemKey() {
		return processBomItemKey;
	}

	public DMeasuredValue getQuantity() {
		return quantity;
	}

	public short getReferenceType() {
		return referenceType;
	}

	public String getReplacementType() {
		return replacementType;
	}

	/**
	 * Nothing here stops a successor key from pointing back to an earlier MFC, so a walk over
	 * successors should stop on a repeated key.
	 */
	public long getSuccessorKey() {
		return successorKey;
	}

	public short getType() {
		return type;
	}

	public DMeasuredValue getUpperBoundaryQuantity() {
		return upperBoundaryQuantity;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setCarrierClassKey(long carrierClassKey) {
		this.carrierClassKey = carrierClassKey;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setControlRecipeKey(long controlRecipeKey) {
		this.controlRecipeKey = controlRecipeKey;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setInStepKey(long inStepKey) {
		this.inStepKey = inStepKey;
	}

	public void setLowerBoundaryQuantity(DMeasuredValue lowerBoundaryQuantity) {
		this.lowerBoundaryQuantity = lowerBoundaryQuantity;
	}

	public void setMasterRecipeMFCName(String masterRecipeMFCName) {
		this.masterRecipeMFCName = masterRecipeMFCName;
	}

	public void setOutStepKey(long outStepKey) {
		this.outStepKey = outStepKey;
	}

	public void setPartKey(long partKey) {
		this.partKey = partKey;
	}

	public void setProcessBomItemKey(long processBomItemKey) {
		this.processBomItemKey = processBomItemKey;
	}

	public void setQuantity(DMeasuredValue quantity) {
		this.quantity = quantity;
	}

	public void setReferenceType(short referenceType) {
		this.referenceType = referenceType;
	}

	public void setReplacementType(String replacementType) {
		this.replacementType = replacementType;
	}

	public void setSuccessorKey(long successorKey) {
		this.successorKey = successorKey;
	}

	public void setType(short type) {
		this.type = type;
	}

	public void setUpperBoundaryQuantity(DMeasuredValue upperBoundaryQuantity) {
		this.upperBoundaryQuantity = upperBoundaryQuantity;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
