/*
 * Holds the DOrderStepInput results of the getOrderStepInputsResponse XML type as an array that
 * JAXB fills through the field. The array-level getter and setter copy the array so callers never
 * share its slots, while the indexed methods read and write the stored array in place.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DOrderStepInput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOrderStepInputsResponse", propOrder = { "_return" } ) 

public class GetOrderStepInputsResponse {
	// The XML element is named return, a Java keyword, so the field carries an underscore; with
	// field access JAXB writes this array directly and skips the copying setter.
	@XmlElement(name = "return" ) 
	protected DOrderStepInput[] _return;

	// A null array yields a fresh empty one, so callers can loop without a null check; otherwise a
	// new array with the same element references is returned.
	public DOrderStepInput[] getReturn () {
		if (_return == null) { return new DOrderStepInput[0]; }
		DOrderStepInput[] c = new DOrderStepInput[_return.length];
		System.arraycopy(_return,0,c,0,_return.length);
		return c;
	}

	public DOrderStepInput getReturn (int idx) {
		if (_return == null) { throw new IndexOutOfBoundsException();  }
		return _return[idx];
	}

	public int getReturnLength() {
		if (_return == null) { return 0; }
		return _return.length;
	}

	public void setReturn (DOrderStepInput[] value) {
		int len = value.length;
		this._return =  new DOrderStepInput[len];
		for (int i = 0; i < len; i++) { this._return[i] = value[i]; }
	}

	// Writes into the array already held, so an array must exist first from setReturn or
	// unmarshalling, and idx must lie in 0..length-1.
	public DOrderStepInput setReturn (int idx,DOrderStepInput value) {
		return this._return[idx] = value; 
	}
}
