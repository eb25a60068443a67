package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A variable of a label data definition.
 */
@XmlRootElement
@XmlType(name = "DLabelVariable", namespace = "dataobjects.common.plantops.allevia.com")
public class DLabelVariable extends DCategorical implements IExtendable {
	/**
	 * Null until set; not checked against type or maximumSize.
	 */
	private String defaultValue;
	private long labelDataDefinitionKey;
	/**
	 * A new instance starts at 0, not -1, so -1 has to be set explicitly to mean no locale.
	 */
	private long localeKey;
	/**
	 * Starts at 0 until set; nothing here compares the default value with it.
	 */
	private int maximumSize;
	/**
	 * Free text, stored as given; no list of allowed types is checked here.
	 */
	private String type;
	/**
	 * Null until set.
	 */
	private DUDAInstance userDefinedAttributes;

	public DLabelVariable() {
	}

	/**
	 * Gets the default value.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Gets the key of the owning label data definition.
	 */
	public long getLabelDataDefinitionKey() {
		return labelDataDefinitionKey;
	}

	public void setLabelDataDefinitionKey(long labelDataDefinitionKey) {
		this.labelDataDefinitionKey = labelDataDefinitionKey;
	}

	/**
	 * Gets the key of the locale of the variable; -1 for none.
	 */
	public long getLocaleKey() {
		return localeKey;
	}

	public void setLocaleKey(long localeKey) {
		this.localeKey = localeKey;
	}

	/**
	 * Gets the maximum size of the value.
	 */
	public int getMaximumSize() {
		return maximumSize;
	}

	public void setMaximumSize(int maximumSize) {
		this.maximumSize = maximumSize;
	}

	/**
	 * Gets the type of the variable.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Gets the user defined attributes of the object.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
