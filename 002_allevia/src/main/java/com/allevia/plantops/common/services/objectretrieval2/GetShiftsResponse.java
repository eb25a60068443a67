package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DShift;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getShiftsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getShiftsResponse", propOrder = {"_return"})
public class GetShiftsResponse {
	
    // This is an array element named "return". JAXB writes this field directly with FIELD access,
    // so it may hold null after unmarshal.
    @XmlElement(name = "return")
    protected DShift[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     */
    public DShift[] getReturn() {
    	// Null means nothing was received. An empty array is returned so callers can loop without
    	// a null check.
    	if (_return == null)
    		return new DShift[0];
    	// This is a shallow copy: replacing entries in the result is safe, but the element objects
    	// are shared with this response.
    	DShift[] tArray = new DShift[_return.length];
		System.arraycopy(_return, 0, tArray, 0, _return.length);
		return tArray;
    }

	/**
	 * Get a specified element
	 */
	public DShift getReturn(int index) {
		// An unset array throws the same exception as an out-of-range index, for example index 0
		// on a null field.
		if (_return == null ) {
			throw new IndexOutOfBoundsException();
		}
		return _return[index];
	}
	
	/**
	 * Get the length of the array
	 */
	public int getReturnLength() {
		// Returns 0 for an unset array, which is consistent with getReturn() giving an empty
		// array.
		if (_return == null ) {
			return 0;
		}
		return _return.length;
	}
	
	/**
	 * Set the array.  This class will retain a copy, not the reference
	 * to the specified array.
	 */
	public void setReturn(DShift[] array) {
		// The argument must not be null. A zero-length argument stores an empty, non-null array.
		int len = array.length;
		_return = new DShift[len];
		for (int i = 0; i < len; i++) {
			_return[i] = array[i];
		}
	}
	
	/**
	 * Set an element
	 */
	public DShift setReturn(int index, DShift setExpando) {
		// This writes into the stored array in place. Copies returned earlier by getReturn() keep
		// their old entry.
		_return[index] = setExpando;
		return setExpando;
	}

}
