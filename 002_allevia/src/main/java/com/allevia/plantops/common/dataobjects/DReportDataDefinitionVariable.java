package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A variable of a report data definition. For an object variable the object type tells the class
 * and the default value holds the name of the default object.
 */
@XmlRootElement
@XmlType(name = "DReportDataDefinitionVariable", namespace = "dataobjects.common.plantops.allevia.com")
public class DReportDataDefinitionVariable extends DKeyed {
	/**
	 * For an object variable this holds the default object's name, not its key.
	 */
	private String defaultValue;
	private String description;
	/**
	 * Defaults to false until set.
	 */
	private boolean globalValue;
	/**
	 * Has meaning only for an object variable; it defaults to 0.
	 */
	private short objectType;
	/**
	 * Defaults to 0 until set; any short is stored.
	 */
	private short type;

	public DReportDataDefinitionVariable() {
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
	 * Gets the description.
	 */
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Indicates whether the value is global.
	 */
	public boolean isGlobalValue() {
		return globalValue;
	}

	public void setGlobalValue(boolean globalValue) {
		this.globalValue = globalValue;
	}

	/**
	 * Gets the object type of an object variable.
	 */
	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/**
	 * Gets the type of the variable.
	 */
	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
