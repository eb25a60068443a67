package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A material flow control of a template recipe. Unlike a master recipe MFC it names no concrete
 * material; it refers to a part class and describes how the material is found: the match target
 * (what is compared), the match pattern (starts with, ends with, contains or equals) and the
 * match value. The type is one of input (1), transfer (2), output (3), co-product (4) or
 * by-product (5).
 */
@XmlRootElement
@XmlType(name = "DTemplateMFC", namespace = "dataobjects.common.plantops.allevia.com")
public class DTemplateMFC extends DKeyed implements IExtendable {

	/**
	 * The carrier class and part class keys are plain longs and read 0 when never set.
	 */
	private long carrierClassKey;
	private String category;
	private String description;
	/**
	 * Only meaningful for output MFCs.
	 */
	private boolean finalProduct;
	private long inStepKey;
	/**
	 * The three match fields form one rule: target, pattern and value. For example, with pattern
	 * "starts with" and value "AB", a target reading "AB-100" matches and "XAB" does not.
	 */
	private String matchPattern;
	private String matchTarget;
	private String matchValue;
	private long outStepKey;
	private long partClassKey;
	/**
	 * Object type code of the referenced material: 21 for a part, 110 for a process BOM item.
	 */
	private short referenceType;
	/**
	 * Key of the MFC of the same recipe that follows this one; 0 when there is none.
	 */
	private long successorKey;
	/**
	 * Codes 1 to 5 as listed in the class comment. The setter stores any short without checking
	 * it.
	 */
	private short type;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this public no-argument constructor to create instances when unmarshalling.
	 */
	public DTemplateMFC() {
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

	public String getMatchPattern() {
		return matchPattern;
	}

	public String getMatchTarget() {
		return matchTarget;
	}

	public String getMatchValue() {
		return matchValue;
	}

	public long getOutStepKey() {
		return outStepKey;
	}

	public long getPartClassKey() {
		return partClassKey;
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

	/**
	 * Indicates whether the output of this MFC is the final product of the recipe.
	 */
	public boolean isFinalProduct() {
		return finalProduct;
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

	public void setFinalProduct(boolean finalProduct) {
		this.finalProduct = finalProduct;
	}

	public void setInStepKey(long inStepKey) {
		this.inStepKey = inStepKey;
	}

	public void setMatchPattern(String matchPattern) {
		this.matchPattern = matchPattern;
	}

	public void setMatchTarget(String matchTarget) {
		this.matchTarget = matchTarget;
	}

	public void setMatchValue(String matchValue) {
		this.matchValue = matchValue;
	}

	public void setOutStepKey(long outStepKey) {
		this.outStepKey = outStepKey;
	}

	public void setPartClassKey(long partClassKey) {
		this.partClassKey = partClassKey;
	}

	public void setReferenceType(short referenceType) {
		this.referenceType = referenceType;
	}

	/**
	 * When the recipe is saved, this key is rewritten to the key the server assigns to the target
	 * MFC. Before saving, it must therefore equal the key that MFC holds in the same recipe's
	 * array.
	 */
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
