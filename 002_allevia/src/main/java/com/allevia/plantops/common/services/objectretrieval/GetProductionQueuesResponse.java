/*
 * JAXB-bound wrapper for getProductionQueuesResponse, carrying DProductionQueue entries as
 * repeated return elements. JAXB fills _return directly through field access, while the accessors
 * give Java callers a null-tolerant view where an unset array counts as length 0.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DProductionQueue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProductionQueuesResponse", propOrder = { "_return" })

public class GetProductionQueuesResponse {

	@XmlElement(name = "return")
	protected DProductionQueue[] _return;

	// Returns a new array, empty when unset; replacing slots in a returned copy does not change
	// _return, though the elements are shared.
	public DProductionQueue[] getReturn() {
		if (this._return == null)
		{
			return new DProductionQueue[0];
		} else
		{
			DProductionQueue[] ret = new DProductionQueue[this._return.length];
			System.arraycopy(this._return, 0, ret, 0, this._return.length);
			return ret;
		}
	}

	public DProductionQueue getReturn(final int i) {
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

	public void setReturn(final DProductionQueue[] values) {
		// Copies references into a new array; a null argument throws NullPointerException.
		this._return = new DProductionQueue[values.length];
		for (int i = 0; i < values.length; i++)
		{
			this._return[i] = values[i];
		}
	}

	public DProductionQueue setReturn(final int i, final DProductionQueue value) {
		// Writes in place, so an array must already exist with i inside its bounds.
		this._return[i] = value;
		return value;
	}

}
