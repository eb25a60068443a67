/*
 * Holds the DLot array sent as the "return" element of a splitLotResponse, with JAXB reading and
 * writing the field directly. The array getter and setter each copy the array, so caller and
 * object never share it, though the DLot elements are shared.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "splitLotResponse", propOrder = {
    "_return"
})
public class SplitLotResponse {

    @XmlElement(name = "return")
    protected DLot[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DLot[] getReturn() {
    	// A missing array reads as empty here and in getReturnLength, while the indexed getter
    	// throws instead.
    	if(_return == null) {
    		return new DLot[0];
    	}
    	DLot[] result = new DLot[_return.length];
    	System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }
    public DLot getReturn(int idx) {
    	if(_return == null) {
    		throw new java.lang.IndexOutOfBoundsException();
    	}
    	return _return[idx];
    }
    public int getReturnLength() {
    	if(_return == null) {
    		return 0;
    	}
    	return _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DLot[] value) {
    	// A null argument throws NullPointerException here; an empty one leaves an empty, non-null
    	// array.
    	int len2 = value.length;
    	_return = new DLot[len2];
    	for(int i=0;i<len2;i++) {
    		this._return[i] = value[i];
    	}
    }
    public com.allevia.plantops.common.dataobjects.DLot setReturn(int idx, com.allevia.plantops.common.dataobjects.DLot value) {
    	// Writes into the current array without resizing it, so the index must be below
    	// getReturnLength().
    	this._return[idx] = value;
	    return value;
    }

}
