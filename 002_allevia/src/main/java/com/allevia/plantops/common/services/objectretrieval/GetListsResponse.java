package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getListsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getListsResponse", propOrder = {
    "_return"
})
public class GetListsResponse {

    // Each array entry is written as a repeated return element; a null array writes none.
    @XmlElement(name = "return")
    protected DList[] _return;

    /**
     * Gets a copy of the return property, or an empty array if it is not set.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DList }
     *
     *
     */
    public DList[] getReturn() {
    	// An unset array reads as empty, so callers never get null from this getter.
    	if (_return == null) {
    		return new DList[0];
    	}
    	// A fresh copy, so changing the returned array never changes this response.
    	DList[] newList = new DList[_return.length];
    	System.arraycopy(_return, 0, newList, 0, _return.length);
        return newList;
    }
    
	// Throws IndexOutOfBoundsException when unset and ArrayIndexOutOfBoundsException for an
	// out-of-range index; both are subclasses of IndexOutOfBoundsException.
	public DList getReturn(int arg) {
    	if (_return == null) {
    		throw new IndexOutOfBoundsException();
    	}
        return _return[arg];
    }

    // Gives 0 both when unset and when set to an empty array.
    public int getReturnLength() {
    	if (_return == null) {
    		return 0;
    	}
        return _return.length;
    }

    // Keeps a copy of the array so later edits to newList have no effect here; a null newList
    // throws NullPointerException.
    public void setReturn(DList[] newList) {
        int i;
        int len = newList.length;
        
        DList[] sysList = new DList[len];
        _return = sysList;
        for (i=0;i<len;i++) {
            sysList[i] = newList[i];
        }
    }

	// Writes through to the stored array and returns the value; this fails if no array has been
	// set yet.
	public DList setReturn(int i, DList newVal) {
        _return[i] = newVal;
        return newVal;
    }

}
