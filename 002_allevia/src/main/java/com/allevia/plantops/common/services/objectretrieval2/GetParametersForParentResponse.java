/*
 * Holds the DParameter array of the getParametersForParentResponse XML type. Whole-array access
 * copies the array, and indexed access uses the stored array in place.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DParameter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getParametersForParentResponse", propOrder = { "_return" } ) 

public class GetParametersForParentResponse {
	@XmlElement(name = "return" ) 
	protected DParameter[] _return;

	public DParameter[] getReturn () {
		if (_return == null) { return new DParameter[0]; }
		DParameter[] c = new DParameter[_return.length];
		System.arraycopy(_return,0,c,0,_return.length);
		return c;
	}

	// For a stored array of length 4, valid idx values are 0 to 3; with no array at all this
	// throws IndexOutOfBoundsException instead of returning null.
	public DParameter getReturn (int idx) {
		if (_return == null) { throw new IndexOutOfBoundsException();  }
		return _return[idx];
	}

	public int getReturnLength() {
		if (_return == null) { return 0; }
		return _return.length;
	}

	// Copies the references into a fresh array, so a null element in value is kept as null, while
	// a null value itself fails at value.length.
	public void setReturn (DParameter[] value) {
		int len = value.length;
		this._return =  new DParameter[len];
		for (int i = 0; i < len; i++) { this._return[i] = value[i]; }
	}

	public DParameter setReturn (int idx,DParameter value) {
		return this._return[idx] = value; 
	}
}
