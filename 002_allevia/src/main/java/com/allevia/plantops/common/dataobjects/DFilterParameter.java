package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named parameter of a filter, with the value to use and the default taken when no value is
 * given.
 */
@XmlRootElement
@XmlType(name = "DFilterParameter", namespace = "dataobjects.common.plantops.allevia.com")
public class DFilterParameter extends DDataObject {

	private String defaultValue;
	private String name;
	/**
	 * The class never falls back to defaultValue itself. getValue returns null when no value was
	 * set, and the caller applies the default.
	 */
	private String value;

	public DFilterParameter() {
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
