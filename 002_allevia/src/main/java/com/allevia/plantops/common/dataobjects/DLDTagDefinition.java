package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition of a live data tag: its name, description and data type.
 */
@XmlRootElement
@XmlType(name = "DLDTagDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DLDTagDefinition extends DKeyed {
	/**
	 * Starts at 0 until set; no range check is made on it here.
	 */
	private short dataType;
	/**
	 * Null until set.
	 */
	private String description;

	public DLDTagDefinition() {
	}

	/**
	 * Gets the data type of the tag.
	 */
	public short getDataType() {
		return dataType;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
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
}
