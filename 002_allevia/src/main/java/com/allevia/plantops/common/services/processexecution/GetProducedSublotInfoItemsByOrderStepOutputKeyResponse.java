/*
 * Response wrapper for get-produced-sublot-info-items-by-order-step-output-key, holding a
 * DProducedSublotInfo array that JAXB binds as repeated "return" elements. The whole-array get and
 * set copy the array, while indexed access works on the stored array.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProducedSublotInfoItemsByOrderStepOutputKeyResponse", propOrder = { "_return" })
public class GetProducedSublotInfoItemsByOrderStepOutputKeyResponse {

    @XmlElement(name="return")
    protected DProducedSublotInfo[] _return;

	// An unset field gives a zero-length array; otherwise a new array of the same element
	// references, which the caller may reorder freely.
	public DProducedSublotInfo[] getReturn() {
		if (this._return == null) {
        		return new DProducedSublotInfo[ 0 ] ;
        	} else {
        		DProducedSublotInfo[] ret = new DProducedSublotInfo[ this._return.length ];
        		System.arraycopy(this._return, 0, ret, 0, this._return.length);
        		return ret;
        	}
	}
	
	// A null array throws IndexOutOfBoundsException; otherwise an out-of-range idx surfaces as
	// ArrayIndexOutOfBoundsException.
	public DProducedSublotInfo getReturn(int idx){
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

	public void setReturn(DProducedSublotInfo[] v){
        	int len = v.length;
        	this._return = new DProducedSublotInfo[len];
        	for (int i = 0; i < len; i++) {
        		this._return[i] = v[i];
        	}
	}
		
	// Neither creates nor grows the array: i must be below getReturnLength(), and with no prior
	// array setReturn this throws NullPointerException.
	public DProducedSublotInfo setReturn(int i, DProducedSublotInfo val) {
        	this._return[i] = val;
        	return val;
	}
}
