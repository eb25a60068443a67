/*
 * Holds the result array of the getProcessOrderItemsResponse XML type. JAXB binds the field
 * directly, while the accessors hand out copies and treat a null field as empty.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DProcessOrderItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessOrderItemsResponse", propOrder = {
    "_return"
})
public class GetProcessOrderItemsResponse {

    // Named _return in Java because return is a keyword; each array element maps to one repeated
    // return element in XML.
    @XmlElement(name = "return")
    protected DProcessOrderItem[] _return;

    /**	
     * Gets the return property.
     * 
     */
    public DProcessOrderItem[] getReturn() {
    	if (_return == null) {
    		return new DProcessOrderItem[0]; 
    	}
    	else {
    		DProcessOrderItem[] result = new DProcessOrderItem[_return.length]; 
    		System.arraycopy(_return, 0, result, 0, _return.length); 
    		return result; 
    	}
    }

    // With no stored array this throws IndexOutOfBoundsException; index 3 on a length-3 array
    // throws ArrayIndexOutOfBoundsException.
    public DProcessOrderItem getReturn(int idx) {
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
     * @param value allowed object is {@link DProcessOrderItem }
     * 
     */
    public void setReturn(DProcessOrderItem[] value) {
    	// A null argument throws NullPointerException here; the elements are copied by reference
    	// into a fresh array.
    	int len = value.length;
    	this._return = new DProcessOrderItem[len]; 
    	for (int i = 0; i < len; i++) {
    		_return[i] = value[i]; 
    	}
    }

    // Needs an array already stored by setReturn or by unmarshalling, and never grows it.
    public DProcessOrderItem setReturn(int idx, DProcessOrderItem value) {
    	this._return[idx] = value; 
    	return value; 
    }

}
