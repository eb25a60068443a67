/*
 * Wraps the DReportDataDefinition array of the getReportDataDefinitionsResponse XML type, bound by
 * JAXB through the field. The accessors never return null for the array and copy it on whole-array
 * get and set.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means marshalling skips the copying and null handling in the accessors below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDataDefinitionsResponse", propOrder = {
    "_return"
})
public class GetReportDataDefinitionsResponse {

    @XmlElement(name = "return")
    protected DReportDataDefinition[] _return;

    /**	
     * Gets the return property.
     * 
     */
    public DReportDataDefinition[] getReturn() {
    	if (_return == null) {
    		return new DReportDataDefinition[0]; 
    	}
    	else {
    		// For a stored length of 2, the result is a new 2-slot array holding the same two
    		// objects.
    		DReportDataDefinition[] result = new DReportDataDefinition[_return.length]; 
    		System.arraycopy(_return, 0, result, 0, _return.length); 
    		return result; 
    	}
    }

    public DReportDataDefinition getReturn(int idx) {
    	if (_return == null) {
    		throw new java.lang.IndexOutOfBoundsException();
    	}
    	return this._return[idx]; 
    }

    public int getReturnLength() {
    	if (_return == null) {
    		return 0;
    	}
   		return _return.length; 
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DReportDataDefinition }
     * 
     */
    public void setReturn(DReportDataDefinition[] value) {
    	// Reading value.length first makes a null argument fail before the field changes.
    	int len = value.length;
    	this._return = new DReportDataDefinition[len]; 
    	for (int i = 0; i < len; i++) {
    		_return[i] = value[i]; 
    	}
    }

    public DReportDataDefinition setReturn(int idx, DReportDataDefinition value) {
    	this._return[idx] = value; 
    	return value; 
    }

}
