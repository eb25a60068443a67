package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getSublotStorageHistoriesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSublotStorageHistoriesResponse", propOrder = { "_return" })
public class GetSublotStorageHistoriesResponse {

	// JAXB fills this array directly, and it stays null if the response carries no return
	// elements.
	@XmlElement(name = "return")
	protected DSublotStorageHistory[] _return;

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DSublotStorageHistory[] getReturn() {
		// Null is reported as an empty array, so callers never receive null.
		if (_return == null) {
			return new DSublotStorageHistory[0];
		} else {
			// The copy keeps the stored array from being changed through the returned one, but the
			// history objects are shared.
			DSublotStorageHistory[] value = new DSublotStorageHistory[this._return.length];
			System.arraycopy(_return, 0, value, 0, _return.length);
			return value;
		}
	}

	/**
	 * Gets the value of the _return property.
	 * 
	 */
	public DSublotStorageHistory getReturn(int idx) {
		// With no array, every index throws IndexOutOfBoundsException.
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
		// Null counts as length 0, consistent with getReturn().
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
	public void setReturn(DSublotStorageHistory[] values) {
		// A null argument throws NullPointerException, so pass an empty array to clear.
		DSublotStorageHistory[] newArray = new DSublotStorageHistory[values.length];
		for (int i = 0; i < values.length; i = i + 1) {
			// The element references are copied one by one into a new array, so later edits to the
			// caller's array are not seen.
			newArray[i] = values[i];
		}
		this._return = newArray;
	}

	/**
	 * Sets the value of the _return property.
	 * 
	 */
	public DSublotStorageHistory setReturn(int idx, DSublotStorageHistory value) {
		// This writes into the stored array, which must already exist and be long enough. Null
		// throws NullPointerException.
		this._return[idx] = value;
		return value;
	}

}
