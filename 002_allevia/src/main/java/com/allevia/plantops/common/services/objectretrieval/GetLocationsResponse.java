package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLocationsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocationsResponse", propOrder = {
    "_return"
})
public class GetLocationsResponse {

    // Each entry becomes a repeated return element; a null array writes none.
    @XmlElement(name = "return")
    protected DLocation[] _return;

    /**
     * Gets a copy of the return property, or an empty array if it is not set.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DLocation }
     *
     *
     */
    public DLocation[] getReturn() {
    	// An unset array reads as empty, never null.
    	if (_return == null) {
    		return new DLocation[0];
    	}
    	// A defensive copy, so the caller cannot change the stored array.
    	DLocation[] newList = new DLocation[_return.length];
    	System.arraycopy(_return, 0, newList, 0, _return.length);
        return newList;
    }
    
	// Throws IndexOutOfBoundsException when unset, and the array bounds check applies for a bad
	// index.
	public DLocation getReturn(int arg) {
    	if (_return == null) {
    		throw new IndexOutOfBoundsException();
    	}
        return _return[arg];
    }

    // 0 for both unset and empty arrays.
    public int getReturnLength() {
    	if (_return == null) {
    		return 0;
    	}
        return _return.length;
    }

    // Stores a copy of newList, which must not be null.
    public void setReturn(DLocation[] newList) {
        int i;
        int len = newList.length;
        
        DLocation[] sysList = new DLocation[len];
        _return = sysList;
        for (i=0;i<len;i++) {
            sysList[i] = newList[i];
        }
    }

	// Needs an array set first, and the index must be within its length.
	public DLocation setReturn(int i, DLocation newVal) {
        _return[i] = newVal;
        return newVal;
    }

}
