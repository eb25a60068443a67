package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLocale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLocalesResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocalesResponse", propOrder = {
    "_return"
})
public class GetLocalesResponse {

    // Written as repeated return elements; a null array writes none.
    @XmlElement(name = "return")
    protected DLocale[] _return;

    /**
     * Gets a copy of the return property, or an empty array if it is not set.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DLocale }
     *
     *
     */
    public DLocale[] getReturn() {
    	// An unset array reads as empty, never null.
    	if (_return == null) {
    		return new DLocale[0];
    	}
    	// Returns a copy, so edits by the caller do not reach the stored array.
    	DLocale[] newList = new DLocale[_return.length];
    	System.arraycopy(_return, 0, newList, 0, _return.length);
        return newList;
    }
    
	// Throws IndexOutOfBoundsException when unset, otherwise the array's own bounds check applies.
	public DLocale getReturn(int arg) {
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

    // Copies the entries so the caller keeps ownership of newList; null throws
    // NullPointerException.
    public void setReturn(DLocale[] newList) {
        int i;
        int len = newList.length;
        
        DLocale[] sysList = new DLocale[len];
        _return = sysList;
        for (i=0;i<len;i++) {
            sysList[i] = newList[i];
        }
    }

	// Writes into the stored array; this needs an earlier setReturn(DLocale[]) call.
	public DLocale setReturn(int i, DLocale newVal) {
        _return[i] = newVal;
        return newVal;
    }

}
