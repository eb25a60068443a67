package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSemanticPropertySetsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertySetsResponse", propOrder = {"_return"})
public class GetSemanticPropertySetsResponse {
	
    // JAXB reads and writes this field directly because of FIELD access, so the XML element is
    // named "return" even though the Java name is _return.
    @XmlElement(name = "return")
    protected DSemanticPropertySet[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     */
    public DSemanticPropertySet[] getReturn() {
    	// A null field means the array was never set. Callers get a new zero-length array instead
    	// of null.
    	if (_return == null)
    		return new DSemanticPropertySet[0];
    	// This is a shallow copy. Changing the returned array does not touch this object, but the
    	// elements are the same instances.
    	DSemanticPropertySet[] tArray = new DSemanticPropertySet[_return.length];
		System.arraycopy(_return, 0, tArray, 0, _return.length);
		return tArray;
    }

	/**
	 * Get a specified element
	 */
	public DSemanticPropertySet getReturn(int index) {
		// An unset array is reported the same way as a bad index, so callers see one exception
		// type for both.
		if (_return == null ) {
			throw new IndexOutOfBoundsException();
		}
		return _return[index];
	}
	
	/**
	 * Get the length of the array
	 */
	public int getReturnLength() {
		// An unset array counts as zero elements, which matches the empty array from getReturn().
		if (_return == null ) {
			return 0;
		}
		return _return.length;
	}
	
	/**
	 * Set the array.  This class will retain a copy, not the reference
	 * to the specified array.
	 */
	public void setReturn(DSemanticPropertySet[] array) {
		// The array must not be null. Its elements are copied one by one, so later changes to the
		// caller's array are not seen here.
		int len = array.length;
		_return = new DSemanticPropertySet[len];
		for (int i = 0; i < len; i++) {
			_return[i] = array[i];
		}
	}
	
	/**
	 * Set an element
	 */
	public DSemanticPropertySet setReturn(int index, DSemanticPropertySet setExpando) {
		// The element is written into the stored array, not into any copy handed out earlier. The
		// value passed in is returned.
		_return[index] = setExpando;
		return setExpando;
	}

}
