/*
 * Holds the DOrderStep array returned in the getOrderStepsResponse XML type. getReturn hands out
 * copies, getReturnLength counts a null array as 0, and the indexed setter writes into the
 * existing array.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="getOrderStepsResponse", propOrder = { "_return" } ) 

public class GetOrderStepsResponse {
	@XmlElement(name = "return" ) 
	protected DOrderStep[] _return;

	public DOrderStep[] getReturn () {
		if (_return == null) { return new DOrderStep[0]; }
		DOrderStep[] c = new DOrderStep[_return.length];
		System.arraycopy(_return,0,c,0,_return.length);
		return c;
	}

	public DOrderStep getReturn (int idx) {
		if (_return == null) { throw new IndexOutOfBoundsException();  }
		return _return[idx];
	}

	public int getReturnLength() {
		if (_return == null) { return 0; }
		return _return.length;
	}

	// The new array has exactly value.length slots and is fixed from then on; the indexed setter
	// cannot grow it, so adding an element means passing a larger array here.
	public void setReturn (DOrderStep[] value) {
		int len = value.length;
		this._return =  new DOrderStep[len];
		for (int i = 0; i < len; i++) { this._return[i] = value[i]; }
	}

	public DOrderStep setReturn (int idx,DOrderStep value) {
		return this._return[idx] = value; 
	}
}
