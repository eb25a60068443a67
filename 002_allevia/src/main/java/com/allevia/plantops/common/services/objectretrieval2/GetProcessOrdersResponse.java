/*
 * Carries the DProcessOrder array of the getProcessOrdersResponse XML type, which JAXB reads and
 * writes through the field rather than through these accessors.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DProcessOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessOrdersResponse", propOrder = {
    "_return"
})
public class GetProcessOrdersResponse {

    @XmlElement(name = "return")
    protected DProcessOrder[] _return;

    /**	
     * Gets the return property.
     * 
     */
    public DProcessOrder[] getReturn() {
    	// When there are no results this returns a new empty array rather than null, so callers
    	// can iterate without a check.
    	if (_return == null) {
    		return new DProcessOrder[0]; 
    	}
    	else {
    		// Shallow copy: replacing slots in the result leaves the field intact, but the
    		// DProcessOrder objects are shared.
    		DProcessOrder[] result = new DProcessOrder[_return.length]; 
    		System.arraycopy(_return, 0, result, 0, _return.length); 
    		return result; 
    	}
    }

    public DProcessOrder getReturn(int idx) {
    	if (_return == null) {
    		throw new java.lang.IndexOutOfBoundsException();
    	}
    	return this._return[idx]; 
    }

    // Pairs with getReturn(int): valid indexes run from 0 to this length minus one.
    public int getReturnLength() {
    	if (_return == null) {
    		return 0;
    	}
   		return _return.length; 
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DProcessOrder }
     * 
     */
    public void setReturn(DProcessOrder[] value) {
    	int len = value.length;
    	this._return = new DProcessOrder[len]; 
    	for (int i = 0; i < len; i++) {
    		_return[i] = value[i]; 
    	}
    }

    // Writes into the stored array, so the index must be below its length; returns the value
    // passed in.
    public DProcessOrder setReturn(int idx, DProcessOrder value) {
    	this._return[idx] = value; 
    	return value; 
    }

}
