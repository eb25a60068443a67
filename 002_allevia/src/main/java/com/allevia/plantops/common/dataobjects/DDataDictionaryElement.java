package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An element of a data dictionary class: one property with its editor, validator, default value
 * and display rules.
 */
@XmlRootElement
@XmlType(name = "DDataDictionaryElement", namespace = "dataobjects.common.plantops.allevia.com")
public class DDataDictionaryElement extends DKeyed implements IExtendable {
	private String categoryId;
	/**
	 * Kept as text. Nothing here checks it against the length, the mandatory flag or the
	 * validator.
	 */
	private String defaultValue;
	private boolean editable;
	private String editorClassName;
	private boolean hidden;
	/**
	 * Reads 0 until set.
	 */
	private int length;
	private boolean mandatory;
	/**
	 * Held as plain text; this class does not parse it.
	 */
	private String validationConfiguration;
	private String validatorClassName;
	/**
	 * Null until set.
	 */
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB needs this no-argument constructor to create the element when unmarshalling.
	 */
	public DDataDictionaryElement() {
	}

	/**
	 * Gets the ID of the category of the element.
	 */
	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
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
	 * Indicates whether the element may be edited.
	 */
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * Gets the name of the editor class.
	 */
	public String getEditorClassName() {
		return editorClassName;
	}

	public void setEditorClassName(String editorClassName) {
		this.editorClassName = editorClassName;
	}

	/**
	 * Indicates whether the element is hidden.
	 */
	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * Gets the maximum length of the value.
	 */
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Indicates whether a value is required.
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	/**
	 * Gets the configuration passed to the validator.
	 */
	public String getValidationConfiguration() {
		return validationConfiguration;
	}

	public void setValidationConfiguration(String validationConfiguration) {
		this.validationConfiguration = validationConfiguration;
	}

	/**
	 * Gets the name of the validator class.
	 */
	public String getValidatorClassName() {
		return validatorClassName;
	}

	public void setValidatorClassName(String validatorClassName) {
		this.validatorClassName = validatorClassName;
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
