package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for holdAtQueueWithRouteKeyResponse complex type.</p>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "holdAtQueueWithRouteKeyResponse", propOrder = {
    "_return"
})
public class HoldAtQueueWithRouteKeyResponse {

    // Bound to the element named return, since return is a Java keyword and cannot be the field
    // name.
    @XmlElement(name = "return")
    protected DUnit[] _return;

    /**
     * Gets the value of the return property.
     */
    public DUnit[]getReturn() {
    	// Unset reads as an empty array. Otherwise this is a copy of the array, but the DUnit
    	// entries are shared with the stored array.
    	if (_return == null) {
    		return new DUnit[0];
    	}
    	DUnit[]cs = new DUnit[_return.length];
    	System.arraycopy(_return, 0, cs, 0, _return.length);
    	return cs;
    }

	/**
	 * Gets the value of the return property.
	 */
	public DUnit getReturn(int attrIdx) {
		// An unset array fails like an index out of range.
		if (_return == null) {
			throw (new IndexOutOfBoundsException());
		}
		return (_return[attrIdx]);
	}

	public int getReturnLength() {
		if (_return == null) {
			return (0);
		}
		return (_return.length);
	}

	/**
	 * Sets the value of the return property.
	 */
	public void setReturn(DUnit[] value) {
		// Copies references only. A null value throws NullPointerException.
		int size = value.length;
		_return = new DUnit[size];
		for (int i = 0; i < size; i++) {
			_return[i] = value[i];
		}
	}

    /**
     * Sets the value of the return property.
     */
    public DUnit setReturn(int idx, DUnit value) {
        // _return must already be set and the index must be within its length.
        return (_return[idx] = value);
    }

}
