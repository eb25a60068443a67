/*
 * JAXB-bound wrapper for getPersistentObjectsResponse, carrying DPersistentObject entries as
 * repeated return elements. JAXB fills _return directly through field access, while the accessors
 * give Java callers a null-tolerant view where an unset array counts as length 0.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DPersistentObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersistentObjectsResponse", propOrder = { "_return" })

public class GetPersistentObjectsResponse {

	@XmlElement(name = "return")
	protected DPersistentObject[] _return;

	// Returns a new array, empty when unset; replacing slots in a returned copy does not change
	// _return, though the elements are the same objects.
	public DPersistentObject[] getReturn() {
		if (this._return == null)
		{
			return new DPersistentObject[0];
		} else
		{
			DPersistentObject[] ret = new DPersistentObject[this._return.length];
			System.arraycopy(this._return, 0, ret, 0, this._return.length);
			return ret;
		}
	}

	public DPersistentObject getReturn(final int i) {
		if (this._return == null)
		{
			// Reached only when nothing was set; a set array with i out of range throws
			// ArrayIndexOutOfBoundsException instead.
			throw new IndexOutOfBoundsException();
		}
		return this._return[i];
	}

	public int getReturnLength() {
		if (this._return == null)
		{
			return 0;
		}
		return this._return.length;
	}

	public void setReturn(final DPersistentObject[] values) {
		// Copies references into a new array; a null argument throws NullPointerException.
		this._return = new DPersistentObject[values.length];
		for (int i = 0; i < values.length; i++)
		{
			this._return[i] = values[i];
		}
	}

	public DPersistentObject setReturn(final int i, final DPersistentObject value) {
		// Writes in place, so an array must already exist with i inside its bounds.
		this._return[i] = value;
		return value;
	}

}
