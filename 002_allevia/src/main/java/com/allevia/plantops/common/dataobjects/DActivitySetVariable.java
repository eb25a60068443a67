/*
 * Holds one variable of an activity set definition: its GUID, data type name, default value,
 * persistence class name, and input and output flags. The values are stored as set, with no
 * conversion or checks.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A variable of an activity set definition.
 */
@XmlRootElement
@XmlType(name = "DActivitySetVariable", namespace = "dataobjects.common.plantops.allevia.com")
public class DActivitySetVariable extends DKeyed {

	private String dataType;
	/**
	 * The default value stays a string whatever dataType holds; no parsing against that type is
	 * done here.
	 */
	private String defaultValue;
	private String guid;
	/**
	 * The input and output flags are independent booleans, so a variable may be marked as both,
	 * either or neither. Both read false until set.
	 */
	private boolean inputVariable;
	private boolean outputVariable;
	private String persistenceClass;

	public String getDataType() {
		return dataType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public String getGuid() {
		return guid;
	}

	public boolean isInputVariable() {
		return inputVariable;
	}

	public boolean isOutputVariable() {
		return outputVariable;
	}

	public String getPersistenceClass() {
		return persistenceClass;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setInputVariable(boolean inputVariable) {
		this.inputVariable = inputVariable;
	}

	public void setOutputVariable(boolean outputVariable) {
		this.outputVariable = outputVariable;
	}

	public void setPersistenceClass(String persistenceClass) {
		this.persistenceClass = persistenceClass;
	}
}
