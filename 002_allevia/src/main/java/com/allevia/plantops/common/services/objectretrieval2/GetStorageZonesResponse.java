package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageZone;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageZonesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageZonesResponse", propOrder = { "_return" })
public class GetStorageZonesResponse {

	// Filled directly by JAXB, and null when no return elements arrive.
	@XmlElement(name = "return")
	protected DStorageZone[] _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DStorageZone[] getReturn() {
		// Callers get an empty array rather than null.
		if (_return == null) {
			return new DStorageZone[0];
		} else {
			// A shallow copy is returned, so slot writes do not reach the stored array.
			DStorageZone[] value = new DStorageZone[this._return.length];
			System.arraycopy(_return, 0, value, 0, _return.length);
			return value;
		}
	}

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DStorageZone getReturn(int idx) {
		// A null array throws IndexOutOfBoundsException.
		if (this._return == null) {
			throw new IndexOutOfBoundsException();
		}
		// Valid indexes run from 0 to getReturnLength()-1.
		return this._return[idx];
	}

	/**
	 * Gets the length of the _return property.
	 * 
	 */
	public int getReturnLength() {
		// Null counts as length 0.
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
	public void setReturn(DStorageZone[] values) {
		// Null input throws NullPointerException.
		DStorageZone[] newArray = new DStorageZone[values.length];
		for (int i = 0; i < values.length; i = i + 1) {
			// The references are copied into a new array, independent of the caller's array.
			newArray[i] = values[i];
		}
		this._return = newArray;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 */
	public DStorageZone setReturn(int idx, DStorageZone value) {
		// This needs an existing array, and it does not grow it.
		this._return[idx] = value;
		return value;
	}

}
