package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLotsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotsResponse", propOrder = {
    "_return"
})
public class GetLotsResponse {

    // Repeated return elements; a null array writes none.
    @XmlElement(name = "return")
    protected DLot[] _return;

    /**
     * Gets a copy of the return property, or an empty array if it is not set.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DLot }
     *
     *
     */
    public DLot[] getReturn() {
    	// An unset array reads as empty, never null.
    	if (_return == null) {
    		return new DLot[0];
    	}
    	// Returns a copy, so the caller's edits stay local.
    	DLot[] newList = new DLot[_return.length];
    	System.arraycopy(_return, 0, newList, 0, _return.length);
        return newList;
    }
    
	// Throws IndexOutOfBoundsException when unset, otherwise the array's bounds check applies.
	public DLot getReturn(int arg) {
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
    public void setReturn(DLot[] newList) {
        int i;
        int len = newList.length;
        
        DLot[] sysList = new DLot[len];
        _return = sysList;
        for (i=0;i<len;i++) {
            sysList[i] = newList[i];
        }
    }

	// Needs an earlier array set; the index must be in range.
	public DLot setReturn(int i, DLot newVal) {
        _return[i] = newVal;
        return newVal;
    }

}
