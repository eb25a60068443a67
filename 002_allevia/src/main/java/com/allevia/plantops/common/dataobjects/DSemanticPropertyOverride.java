package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The value of a semantic property for one object (for instance a state or transition), which
 * replaces the property's default value. The value is a string in the format the semantic
 * property's data type prescribes.
 */
@XmlRootElement
@XmlType(name = "DSemanticPropertyOverride", namespace = "dataobjects.common.plantops.allevia.com")
public class DSemanticPropertyOverride extends DKeyed {

	/**
	 * Null until set and stored as is; nothing here checks the value against the property's data
	 * type.
	 */
	private String overrideDataValue;
	/**
	 * Key and object type code of the object the value applies to.
	 */
	private long parentKey;
	private short parentType;
	/**
	 * Refers to the property by key only; 0 until set.
	 */
	private long semanticPropertyKey;

	/**
	 * Public no-arg constructor, which JAXB needs to create the override when unmarshalling.
	 */
	public DSemanticPropertyOverride() {
	}

	public String getOverrideDataValue() {
		return overrideDataValue;
	}

	public long getParentKey() {
		return parentKey;
	}

	public short getParentType() {
		return parentType;
	}

	/**
	 * Gets the key of the semantic property whose value is overridden.
	 */
	public long getSemanticPropertyKey() {
		return semanticPropertyKey;
	}

	public void setOverrideDataValue(String overrideDataValue) {
		this.overrideDataValue = overrideDataValue;
	}

	public void setParentKey(long parentKey) {
		this.parentKey = parentKey;
	}

	public void setParentType(short parentType) {
		this.parentType = parentType;
	}

	public void setSemanticPropertyKey(long semanticPropertyKey) {
		this.semanticPropertyKey = semanticPropertyKey;
	}
}
