/*
 * Carries the DReportDesign results of the getReportDesignsResponse XML type, read and written by
 * JAXB through its field, with accessors for copying, counting and indexed access.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDesign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDesignsResponse", propOrder = {
    "_return"
})
public class GetReportDesignsResponse {

    // Serialized as repeated return elements, one per design.
    @XmlElement(name = "return")
    protected DReportDesign[] _return;

    /**	
     * Gets the return property.
     * 
     */
    public DReportDesign[] getReturn() {
    	// Returns a fresh empty array, never the null field.
    	if (_return == null) {
    		return new DReportDesign[0]; 
    	}
    	else {
    		DReportDesign[] result = new DReportDesign[_return.length]; 
    		System.arraycopy(_return, 0, result, 0, _return.length); 
    		return result; 
    	}
    }

    public DReportDesign getReturn(int idx) {
    	if (_return == null) {
    		throw new java.lang.IndexOutOfBoundsException();
    	}
    	return this._return[idx]; 
    }

    // Lets callers loop without first checking for null; the loop bound is 0 when nothing is
    // stored.
    public int getReturnLength() {
    	if (_return == null) {
    		return 0;
    	}
   		return _return.length; 
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DReportDesign }
     * 
     */
    public void setReturn(DReportDesign[] value) {
    	int len = value.length;
    	this._return = new DReportDesign[len]; 
    	for (int i = 0; i < len; i++) {
    		_return[i] = value[i]; 
    	}
    }

    // Fails with NullPointerException if no array was ever stored; returning the value lets
    // callers chain the call.
    public DReportDesign setReturn(int idx, DReportDesign value) {
    	this._return[idx] = value; 
    	return value; 
    }

}
