package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A part that may be used instead of the part of its parent, which is a part, a process BOM item
 * or an alternate part group (see <code>parentType</code>).
 */
@XmlRootElement
@XmlType(name = "DAlternatePart", namespace = "dataobjects.common.plantops.allevia.com")
public class DAlternatePart extends DKeyed implements IExtendable {

	/**
	 * Converts a quantity of the base part into the quantity of this alternate part, e.g. from EA
	 * to DZ when twelve of the alternate replace one of the base part.
	 */
	private DUoMConversion conversionFactor;
	/**
	 * Stored without any range check; whatever percentage the caller sets is held and returned as
	 * is.
	 */
	private DMeasuredValue maxReplacementPercent;
	/**
	 * parentKey and parentType are set separately but only identify the parent as a pair; changing
	 * one without the other makes the key be read against the wrong kind of parent.
	 */
	private long parentKey;
	/**
	 * Object type code of the parent, e.g. 110 for a process BOM item.
	 */
	private short parentType;
	/**
	 * Number and revision are set independently; nothing here ties them to an existing part.
	 */
	private String partNumber;
	private String partRevision;
	private DUDAInstance userDefinedAttributes;

	/**
	 * Public no-arg constructor lets JAXB create the instance when unmarshalling; all fields start
	 * null or 0.
	 */
	public DAlternatePart() {
	}

	public DUoMConversion getConversionFactor() {
		return conversionFactor;
	}

	/**
	 * Gets the maximum percentage of the base part that this part may replace.
	 */
	public DMeasuredValue getMaxReplacementPercent() {
		return maxReplacementPercent;
	}

	public long getParentKey() {
		return parentKey;
	}

	public short getParentType() {
		return parentType;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartRevision() {
		return partRevision;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setConversionFactor(DUoMConversion conversionFactor) {
		this.conversionFactor = conversionFactor;
	}

	public void setMaxReplacementPercent(DMeasuredValue maxReplacementPercent) {
		this.maxReplacementPercent = maxReplacementPercent;
	}

	public void setParentKey(long parentKey) {
		this.parentKey = parentKey;
	}

	public void setParentType(short parentType) {
		this.parentType = parentType;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartRevision(String partRevision) {
		this.partRevision = partRevision;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
