/*
 * Carries the DUnit array that the createStandAloneUnits operation returns. JAXB reads and writes
 * the field directly as repeated return elements, while the accessors copy the array in and out so
 * callers never hold the stored array itself.
 */
package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for createStandAloneUnitsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createStandAloneUnitsResponse", propOrder = { "_return" })
public class CreateStandAloneUnitsResponse {

	@XmlElement(name = "return")
	protected DUnit[] _return;

	/**
	 * Returns a copy of the return values, or an empty array if none are set.
	 *
	 */
	public DUnit[] getReturn() {
		if (this._return == null) {
			return new DUnit[0];
		}
		// The copy is shallow: a new array of the same length holding the same DUnit references,
		// so with three units stored the caller gets a new length-3 array whose elements are the
		// stored units.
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

	public DUnit setReturn(int index, DUnit value) {
		return this._return[index] = value;
	}

}
