/*
 * Wraps the DOrderStepOutput array of the getOrderStepOutputsResponse XML type. Whole-array reads
 * and writes go through copies, and indexed calls reach the stored array.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DOrderStepOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOrderStepOutputsResponse", propOrder = { "_return" } ) 

public class GetOrderStepOutputsResponse {
	@XmlElement(name = "return" ) 
	protected DOrderStepOutput[] _return;

	public DOrderStepOutput[] getReturn () {
		if (_return == null) { return new DOrderStepOutput[0]; }
		DOrderStepOutput[] c = new DOrderStepOutput[_return.length];
		System.arraycopy(_return,0,c,0,_return.length);
		return c;
	}

	// With no array held this throws IndexOutOfBoundsException even for idx 0, and getReturnLength
	// then reports 0; otherwise an idx outside 0..length-1 fails on the array access.
	public DOrderStepOutput getReturn (int idx) {
		if (_return == null) { throw new IndexOutOfBoundsException();  }
		return _return[idx];
	}

	public int getReturnLength() {
		if (_return == null) { return 0; }
		return _return.length;
	}

	// Copies the element references into a new array of the same length, so a 3-element input
	// gives a private 3-slot array; a null argument fails at value.length.
	public void setReturn (DOrderStepOutput[] value) {
		int len = value.length;
		this._return =  new DOrderStepOutput[len];
		for (int i = 0; i < len; i++) { this._return[i] = value[i]; }
	}

	public DOrderStepOutput setReturn (int idx,DOrderStepOutput value) {
		return this._return[idx] = value; 
	}
}
