/*
 * Holds the reply to a saveDCSInstances call as an array of long values, bound to repeated XML
 * "return" elements. Readers get a copy, a single entry or the length, and an unset array reads as
 * empty.
 */
package com.allevia.plantops.common.services.objectstorage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveDCSInstancesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveDCSInstancesResponse", propOrder = {
    "_return"
})
public class SaveDCSInstancesResponse {

    @XmlElement(name = "return", type = Long.class)
    protected long[] _return;

    /**
     * Gets a copy of the return array; an empty array if it is not set.
     * 
     */
    public long[] getReturn() {
		if (_return == null)
			return new long[0];
		// A copy is returned, so callers cannot change the stored array through it.
		long[] retVal = new long[this._return.length];
		System.arraycopy(this._return, 0, retVal, 0, this._return.length);
		return retVal;
    }

	public long getReturn(int idx) {
		// An unset array throws the same exception as an out-of-range index.
		if (this._return == null)
			throw new IndexOutOfBoundsException();
		return this._return[idx];
	}

	public int getReturnLength() {
		if (this._return == null)
			return 0;
		return this._return.length;
	}

	public void setReturn(long[] values) {
		// values must not be null; three values give a three-slot array.
		int len = values.length;
		this._return = new long[len];
		for (int i = 0; i < len; i++) {
			this._return[i] = new Long(values[i]);
		}
	}

	public long setReturn(int idx, long value) {
		// The array must already be set and idx must be below its length.
		this._return[idx] = new Long(value);
		return value;
	}

}
