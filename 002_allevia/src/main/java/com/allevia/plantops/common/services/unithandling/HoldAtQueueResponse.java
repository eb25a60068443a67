/*
 * Holds the DUnit array that the holdAtQueue operation returns, mapped by JAXB through the field
 * as repeated return elements.
 */
package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for holdAtQueueResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "holdAtQueueResponse", propOrder = { "_return" })
public class HoldAtQueueResponse {

	@XmlElement(name = "return")
	protected DUnit[] _return;

	/**
	 * Returns a copy of the return values, or an empty array if none are set.
	 *
	 */
	public DUnit[] getReturn() {
		// Null means no array was ever set; the getter turns it into an empty array so callers can
		// loop over the result without a null check.
		if (this._return == null) {
			return new DUnit[0];
		}
		final DUnit[] result = new DUnit[this._return.length];
		System.arraycopy(this._return, 0, result, 0, this._return.length);
		return result;
	}

	public DUnit getReturn(int index) {
		if (this._return == null) {
			throw new IndexOutOfBoundsException();
		}
		return this._return[index];
	}

	public int getReturnLength() {
		if (this._return == null) {
			return 0;
		}
		return this._return.length;
	}

	public void setReturn(DUnit[] values) {
		final int len = values.length;
		this._return = new DUnit[len];
		for (int i = 0; i < len; i++) {
			this._return[i] = values[i];
		}
	}

	// Writes into the array already stored, so setReturn(DUnit[]) must run first and index must be
	// below its length; returns the value stored.
	public DUnit setReturn(int index, DUnit value) {
		return this._return[index] = value;
	}

}
