package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A material flow control (MFC) of a master recipe. It says which material enters or leaves the
 * process between an in step and an out step: a part (reference type 21) or a process BOM item
 * (reference type 110). The type is one of input (1), transfer (2), output (3), co-product (4)
 * or by-product (5).
 */
@XmlRootElement
@XmlType(name = "DMFC", namespace = "dataobjects.common.plantops.allevia.com")
public class DMFC extends DKeyed implements IExtendable {

	/**
	 * Key fields read 0 until set.
	 */
	private long carrierClassKey;
	/**
	 * Held here directly because DMFC extends DKeyed, not DCategorical.
	 */
	private String category;
	private String description;
	private long inStepKey;
	private long outStepKey;
	private long partKey;
	private long processBomItemKey;
	/**
	 * Object type code of the referenced material: 21 for a part, 110 for a process BOM item.
	 */
	private short referenceType;
	/**
	 * Key of the MFC of the same recipe that follows this one; 0 when there is none.
	 */
	private long successorKey;
	/**
	 * Type code from 1 to 5 per the class doc. An unset type reads 0, which matches none of them.
	 */
	private short type;
	private DUDAInstance userDefinedAttributes;

	/**
	 * No-arg constructor that JAXB needs for unmarshalling.
	 */
	public DMFC() {
	}

	public long getCarrierClassKey() {
		return carrierClassKey;
	}

	public String getCategory() {
		return category;
	}

	public String getDescription() {
		return description;
	}

	public long getInStepKey() {
		return inStepKey;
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

	public short getReferenceType() {
		return referenceType;
	}

	public long getSuccessorKey() {
		return successorKey;
	}

	public short getType() {
		return type;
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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setInStepKey(long inStepKey) {
		this.inStepKey = inStepKey;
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

	/**
	 * Not checked against partKey or processBomItemKey. Both keys can be set whatever the
	 * reference type is.
	 */
	public void setReferenceType(short referenceType) {
		this.referenceType = referenceType;
	}

	public void setSuccessorKey(long successorKey) {
		this.successorKey = successorKey;
	}

	public void setType(short type) {
		this.type = type;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
