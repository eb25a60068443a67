/*
 * Holds the DReport array of the getReportsResponse XML type. JAXB binds the field, and the
 * accessors copy whole arrays, map null to empty and give indexed access.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportsResponse", propOrder = {
    "_return"
})
public class GetReportsResponse {

    // The Java name carries an underscore because return is reserved; the XML element keeps the
    // name return.
    @XmlElement(name = "return")
    protected DReport[] _return;

    /**	
     * Gets the return property.
     * 
     */
    public DReport[] getReturn() {
    	if (_return == null) {
    		return new DReport[0]; 
    	}
    	else {
    		DReport[] result = new DReport[_return.length]; 
    		System.arraycopy(_return, 0, result, 0, _return.length); 
    		return result; 
    	}
    }

    public DReport getReturn(int idx) {
    	// This check gives IndexOutOfBoundsException instead of NullPointerException when nothing
    	// is stored.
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
     * @param value allowed object is {@link DReport }
     * 
     */
    public void setReturn(DReport[] value) {
    	// Stores a new array of the same length; the DReport objects themselves are shared, not
    	// cloned.
    	int len = value.length;
    	this._return = new DReport[len]; 
    	for (int i = 0; i < len; i++) {
    		_return[i] = value[i]; 
    	}
    }

    public DReport setReturn(int idx, DReport value) {
    	this._return[idx] = value; 
    	return value; 
    }

}
