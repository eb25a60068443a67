package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSite;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSitesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSitesResponse", propOrder = {"_return"})
public class GetSitesResponse {

    // JAXB fills this array directly, so it can be null when the response had no entries.
    @XmlElement(name = "return")
    protected DSite[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     */
    public DSite[] getReturn() {
    	// An unset array becomes a new empty array, so callers never receive null.
    	if (_return == null)
    		return new DSite[0];
    	// This is a shallow copy. The array is private to the caller, but the elements are shared.
    	DSite[] tArray = new DSite[_return.length];
		System.arraycopy(_return, 0, tArray, 0, _return.length);
		return tArray;
    }

	/**
	 * Get a specified element
	 */
	public DSite getReturn(int index) {
		// Both an unset array and an out-of-range index surface as IndexOutOfBoundsException.
		if (_return == null ) {
			throw new IndexOutOfBoundsException();
		}
		return _return[index];
	}
	
	/**
	 * Get the length of the array
	 */
	public int getReturnLength() {
		// Returns 0 when unset, matching the empty result of getReturn().
		if (_return == null ) {
			return 0;
		}
		return _return.length;
	}
	
	/**
	 * Set the array.  This class will retain a copy, not the reference
	 * to the specified array.
	 */
	public void setReturn(DSite[] array) {
		// The argument must be non-null. Entries are copied so that later changes to the caller's
		// array do not leak in.
		int len = array.length;
		_return = new DSite[len];
		for (int i = 0; i < len; i++) {
			_return[i] = array[i];
		}
	}
	
	/**
	 * Set an element
	 */
	public DSite setReturn(int index, DSite setExpando) {
		// Writes into the stored array. Arrays previously handed out by getReturn() are
		// unaffected.
		_return[index] = setExpando;
		return setExpando;
	}

}
