package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageUnitClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getStorageUnitClassesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitClassesResponse", propOrder = { "_return" })
public class GetStorageUnitClassesResponse {

	// The array is unmarshalled straight into this field, so it may stay null when no return
	// elements arrive.
	@XmlElement(name = "return")
	protected DStorageUnitClass[] _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DStorageUnitClass[] getReturn() {
		// Callers never see null. A missing array yields a new empty array instead.
		if (_return == null) {
			return new DStorageUnitClass[0];
		} else {
			// A fresh copy is returned, so replacing its slots leaves this response unchanged. The
			// elements themselves are still shared.
			DStorageUnitClass[] value = new DStorageUnitClass[this._return.length];
			System.arraycopy(_return, 0, value, 0, _return.length);
			return value;
		}
	}

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DStorageUnitClass getReturn(int idx) {
		// A missing array is reported as an index error rather than a NullPointerException, which
		// matches the empty view that getReturn() gives.
		if (this._return == null) {
			throw new IndexOutOfBoundsException();
		}
		// An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
		return this._return[idx];
	}

	/**
	 * Gets the length of the _return property.
	 * 
	 */
	public int getReturnLength() {
		// A missing array counts as length 0, which agrees with getReturn().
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
	public void setReturn(DStorageUnitClass[] values) {
		// A null argument throws NullPointerException here. To clear the array, pass an empty one.
		DStorageUnitClass[] newArray = new DStorageUnitClass[values.length];
		for (int i = 0; i < values.length; i = i + 1) {
			// The copy is shallow: each element reference is kept, so later changes to the
			// caller's array do not reach this field.
			newArray[i] = values[i];
		}
		this._return = newArray;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 */
	public DStorageUnitClass setReturn(int idx, DStorageUnitClass value) {
		// This writes into the stored array and cannot grow it. If nothing was stored yet, it
		// throws NullPointerException.
		this._return[idx] = value;
		return value;
	}

}
