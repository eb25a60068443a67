/*
 * Holds DProducedSublotInfo results for the getProducedSublotInfosResponse XML type. Whole-array
 * get and set copy the array, while the indexed methods read and write the stored one in place.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProducedSublotInfosResponse", propOrder = {
    "_return"
})
public class GetProducedSublotInfosResponse {

    // The XML element is return; the underscore avoids the Java keyword.
    @XmlElement(name = "return")
    protected DProducedSublotInfo[] _return;

    /**	
     * Gets the return property.
     * 
     */
    public DProducedSublotInfo[] getReturn() {
    	if (_return == null) {
    		return new DProducedSublotInfo[0]; 
    	}
    	else {
    		DProducedSublotInfo[] result = new DProducedSublotInfo[_return.length]; 
    		System.arraycopy(_return, 0, result, 0, _return.length); 
    		return result; 
    	}
    }

    public DProducedSublotInfo getReturn(int idx) {
    	// With no stored array any index fails, even 0.
    	if (_return == null) {
    		throw new java.lang.IndexOutOfBoundsException();
    	}
    	return this._return[idx]; 
    }

    public int getReturnLength() {
    	// Reports 0 for a null field, matching the empty array that getReturn() returns.
    	if (_return == null) {
    		return 0;
    	}
   		return _return.length; 
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DProducedSublotInfo }
     * 
     */
    public void setReturn(DProducedSublotInfo[] value) {
    	// Because of the copy, a later change to the caller's array, such as value[0] = null, does
    	// not reach this response.
    	int len = value.length;
    	this._return = new DProducedSublotInfo[len]; 
    	for (int i = 0; i < len; i++) {
    		_return[i] = value[i]; 
    	}
    }

    public DProducedSublotInfo setReturn(int idx, DProducedSublotInfo value) {
    	this._return[idx] = value; 
    	return value; 
    }

}
