package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageUnitsByStorageUnitClassKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitsByStorageUnitClassKeyResponse", propOrder = { "_return" })
public class GetStorageUnitsByStorageUnitClassKeyResponse {

	// JAXB fills this field directly, and it remains null when the response holds no return
	// elements.
	@XmlElement(name = "return")
	protected DStorageUnit[] _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DStorageUnit[] getReturn() {
		// Null is turned into an empty array, so callers can iterate without a null check.
		if (_return == null) {
			return new DStorageUnit[0];
		} else {
			// The array is copied, so callers cannot replace slots of the stored array, but the
			// elements are shared.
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
		// A missing array throws IndexOutOfBoundsException, the same as an out-of-range index.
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
	public void setReturn(DStorageUnit[] values) {
		// A null argument throws NullPointerException, so use an empty array to clear.
		DStorageUnit[] newArray = new DStorageUnit[values.length];
		for (int i = 0; i < values.length; i = i + 1) {
			// Each element reference is copied into a new array, making the stored array
			// independent of the caller's array.
			newArray[i] = values[i];
		}
		this._return = newArray;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 */
	public DStorageUnit setReturn(int idx, DStorageUnit value) {
		// This needs an array stored first, because it cannot extend the length. On null it throws
		// NullPointerException.
		this._return[idx] = value;
		return value;
	}

}
