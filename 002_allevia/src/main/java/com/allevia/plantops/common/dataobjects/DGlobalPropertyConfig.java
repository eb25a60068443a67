package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A system-wide configuration property: its name (held by DKeyed), its value as text and the
 * data type code that tells how the text is to be read.
 */
@XmlRootElement
@XmlType(name = "DGlobalPropertyConfig", namespace = "dataobjects.common.plantops.allevia.com")
public class DGlobalPropertyConfig extends DKeyed {

	/**
	 * Data type code of the value; 9 means a boolean written as "true" or "false".
	 */
	private short dataType;
	/**
	 * The value as text; may be null.
	 */
	private String value;

	public DGlobalPropertyConfig() {
	}

	public short getDataType() {
		return dataType;
	}

	/**
	 * The type code and the text are not checked against each other; a type 9 property may hold
	 * any text.
	 */
	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The text is stored unparsed, so it is read by the data type only where it is used.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
