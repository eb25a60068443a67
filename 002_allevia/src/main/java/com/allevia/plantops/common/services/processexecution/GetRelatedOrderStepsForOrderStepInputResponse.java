/*
 * Response wrapper for get-related-order-steps-for-order-step-input, carrying a DOrderStep array
 * as repeated "return" elements; whole-array access copies, and indexed access reads and writes in
 * place.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRelatedOrderStepsForOrderStepInputResponse", propOrder = { "_return" })
public class GetRelatedOrderStepsForOrderStepInputResponse {

	@XmlElement(name="return")
    protected DOrderStep[] _return;

	// Returns an empty array rather than null when unset, so callers can loop without a null
	// check.
	public DOrderStep[] getReturn() {
		if (this._return == null) {
    		return new DOrderStep[ 0 ] ;
    	} else {
    		DOrderStep[] ret = new DOrderStep[this._return.length];
    		System.arraycopy(this._return, 0, ret, 0, this._return.length);
    		return ret;
    	}
	}

	public DOrderStep getReturn(int idx){
		if (this._return == null) {
			throw new IndexOutOfBoundsException();
		} else {
			return this._return[idx];
		}
	}

	public int getReturnLength(){
		if (this._return == null) {
			return 0;
		} else {
			return this._return.length;
		}
	}

	// Copies v element by element, keeping later edits to v out of this response; a null v fails
	// with NullPointerException.
	public void setReturn(DOrderStep[] v){
		int len = v.length;
		this._return = new DOrderStep[len];
		for (int i = 0; i < len; i++) {
			this._return[i] = v[i];
		}
	}

	public DOrderStep setReturn(int idx, DOrderStep val) {
		this._return[idx] = val;
		return val;
	}
}
