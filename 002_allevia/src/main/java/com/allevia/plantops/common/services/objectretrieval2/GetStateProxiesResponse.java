package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStateProxy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStateProxiesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStateProxiesResponse", propOrder = {"_return"})
public class GetStateProxiesResponse {

    // This array is mapped to repeated "return" elements. It is null after unmarshal if none
    // arrived.
    @XmlElement(name = "return")
    protected DStateProxy[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     */
    public DStateProxy[] getReturn() {
    	// Callers get an empty array instead of null when nothing was received, so loops need no
    	// guard.
    	if (_return == null)
    		return new DStateProxy[0];
    	// This copies the slots only. The returned array is independent, but the element objects
    	// are the same ones held here.
    	DStateProxy[] tArray = new DStateProxy[_return.length];
		System.arraycopy(_return, 0, tArray, 0, _return.length);
		return tArray;
    }

	/**
	 * Get a specified element
	 */
	public DStateProxy getReturn(int index) {
		// An unset array is treated like an out-of-range index, so index 0 on a null field throws
		// IndexOutOfBoundsException.
		if (_return == null ) {
			throw new IndexOutOfBoundsException();
		}
		return _return[index];
	}
	
	/**
	 * Get the length of the array
	 */
	public int getReturnLength() {
		// An unset array reports length 0, consistent with getReturn().
		if (_return == null ) {
			return 0;
		}
		return _return.length;
	}
	
	/**
	 * Set the array.  This class will retain a copy, not the reference
	 * to the specified array.
	 */
	public void setReturn(DStateProxy[] array) {
		// The argument may not be null. Copying element by element means later writes to the
		// caller's array are not reflected here.
		int len = array.length;
		_return = new DStateProxy[len];
		for (int i = 0; i < len; i++) {
			_return[i] = array[i];
		}
	}
	
	/**
	 * Set an element
	 */
	public DStateProxy setReturn(int index, DStateProxy setExpando) {
		// Updates the stored array in place and returns the value that was passed in.
		_return[index] = setExpando;
		return setExpando;
	}

}
