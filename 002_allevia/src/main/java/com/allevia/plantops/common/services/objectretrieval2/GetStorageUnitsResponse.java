package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageUnitsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitsResponse", propOrder = { "_return" })
public class GetStorageUnitsResponse {

	// The keyword-named element "return" is bound here, and the field stays null if none arrive.
	@XmlElement(name = "return")
	protected DStorageUnit[] _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DStorageUnit[] getReturn() {
		// An empty array is returned instead of null.
		if (_return == null) {
			return new DStorageUnit[0];
		} else {
			// A shallow copy is returned, so writes to it do not affect this response.
			DStorageUnit[] value = new DStorageUnit[this._return.length];
			System.arraycopy(_return, 0, value, 0, _return.length);
			return value;
		}
	}

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DStorageUnit getReturn(int idx) {
		// A null array throws IndexOutOfBoundsException for any index.
		if (this._return == null) {
			throw new IndexOutOfBoundsException();
		}
		// An out-of-range index throws ArrayIndexOutOfBoundsException.
		return this._return[idx];
	}

	/**
	 * Gets the length of the _return property.
	 * 
	 */
	public int getReturnLength() {
		// Null counts as length 0, which matches getReturn().
		if (this._return == null) {
			return 0;
		} else {
			return this._return.length;
		}
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 */
	public void setReturn(DStorageUnit[] values) {
		// Null input throws NullPointerException.
		DStorageUnit[] newArray = new DStorageUnit[values.length];
		for (int i = 0; i < values.length; i = i + 1) {
			// The element references are copied into a new array, and the caller keeps its own
			// array.
			newArray[i] = values[i];
		}
		this._return = newArray;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 */
	public DStorageUnit setReturn(int idx, DStorageUnit value) {
		// This requires an existing array and a valid index. It does not resize.
		this._return[idx] = value;
		return value;
	}

}
