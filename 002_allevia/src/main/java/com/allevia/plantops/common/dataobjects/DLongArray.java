package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A wrapper for an array of longs, so arrays of arrays can be sent.
 */
@XmlRootElement
@XmlType(name = "DLongArray", namespace = "dataobjects.common.plantops.allevia.com")
public class DLongArray extends DDataObject {

	private long[] longArray;

	public DLongArray() {
	}

	public long[] getLongArray() {
		return longArray;
	}

	/**
	 * Stores the array itself, not a copy. Null is allowed and stays null.
	 */
	public void setLongArray(long[] longArray) {
		this.longArray = longArray;
	}
}
