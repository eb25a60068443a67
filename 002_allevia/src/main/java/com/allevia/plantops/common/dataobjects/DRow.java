package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One row of a data set: the values of its columns, as text, in column order.
 */
@XmlRootElement
@XmlType(name = "DRow", namespace = "dataobjects.common.plantops.allevia.com")
public class DRow extends DDataObject {

	/**
	 * The array is stored and returned by reference, so edits made through either the setter's
	 * argument or the getter's result show in the row.
	 */
	private String[] values;

	public DRow() {
	}

	public String[] getValues() {
		return values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}
}
