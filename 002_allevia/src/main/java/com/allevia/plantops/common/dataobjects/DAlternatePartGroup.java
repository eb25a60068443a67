package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named group of alternate parts of a part or process BOM item (see <code>parentType</code>),
 * with a maximum replacement percentage that applies to the group as a whole.
 */
@XmlRootElement
@XmlType(name = "DAlternatePartGroup", namespace = "dataobjects.common.plantops.allevia.com")
public class DAlternatePartGroup extends DKeyed implements IExtendable {

	/**
	 * Kept by reference and may be null when the group has no parts.
	 */
	private DAlternatePart[] alternateParts;
	/**
	 * Separate from the maxReplacementPercent each DAlternatePart carries; this class does not
	 * reconcile the group limit with the limits of its parts.
	 */
	private DMeasuredValue maxReplacementPercent;
	/**
	 * Key and type only mean something as a pair; an unset key reads as 0, since a primitive long
	 * cannot be null.
	 */
	private long parentKey;
	/**
	 * Object type code of the parent, e.g. 110 for a process BOM item.
	 */
	private short parentType;
	private DUDAInstance userDefinedAttributes;

	/**
	 * All fields start null or 0 until set, including the parts array.
	 */
	public DAlternatePartGroup() {
	}

	public DAlternatePart[] getAlternateParts() {
		return alternateParts;
	}

	public DMeasuredValue getMaxReplacementPercent() {
		return maxReplacementPercent;
	}

	public long getParentKey() {
		return parentKey;
	}

	public short getParentType() {
		return parentType;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	public void setAlternateParts(DAlternatePart[] alternateParts) {
		this.alternateParts = alternateParts;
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

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
