package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getDataDictionaryClassesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDataDictionaryClassesResponse", propOrder = {
    "_return"
})
public class GetDataDictionaryClassesResponse {

    // The XML element is "return". The field is null until set, which the accessors hide.
    @XmlElement(name = "return")
    protected DDataDictionaryClass[] _return;

    /**
     * Gets a copy of the _return property.
     * Use the getReturnLength() and getReturn(index) methods to access the array.
     * If there are no elements, an array of length zero is returned.
     * 
     * @return
     *     copy of array of objects
     */
    public DDataDictionaryClass[] getReturn() {
        // Null is reported as an empty array. For example, a response with no "return" elements
        // gives length 0.
        if (_return == null) {
            return new DDataDictionaryClass[ 0 ];
        }
        DDataDictionaryClass[] returnCopy = new DDataDictionaryClass[ _return.length ];
        // The copy is shallow. For an array of 3, the copy has 3 slots pointing to the same
        // objects.
        System.arraycopy(_return, 0, returnCopy, 0, _return.length);
        return returnCopy;
    }

    /**
     * Gets the value of the property at the specified index.
     * 
     * @param index
     *     index of the property to be retrieved
     * @return
     *     possible object is
     *     {@link DDataDictionaryClass }
     *     
     * @throws IndexOutOfBoundsException
     *     if no value exists at specified index 
     */
    public DDataDictionaryClass getReturn(int index) {
        if (_return == null) {
            // Both the null case and an out-of-range index raise IndexOutOfBoundsException.
            throw (new IndexOutOfBoundsException());
        }
        return _return[index];
    }

    /**
     * Returns the number of property values exist.
     * 
     * @return
     *     number of values 
     */
    public int getReturnLength() {
        // Null counts as zero elements, matching what getReturn() returns.
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the array value of the property.
     *
     * @param values
     *     The new values for the property.
     * @throws NullPointerException
     *     if input parameter is null.
     */
    public void setReturn(DDataDictionaryClass[] values) {
        // Null input throws NullPointerException before any change is made.
        int valuesLength = values.length;
        _return = (( new DDataDictionaryClass[ valuesLength ]));
        for (int i = 0; (i<valuesLength); i ++) {
            // A fresh array is filled element by element, so the caller's array can be reused
            // afterwards.
            this._return[i] = values[i];
        }
    }

    /**
     * Sets the value of the property at the specified index.
     *
     * @param index
     *     number index of the property
     * @param value
     *     new property value
     * @return
     *     the new value
     * @throws IndexOutOfBoundsException
     *     if no value exists at specified index 
     */
    public DDataDictionaryClass setReturn(int index, DDataDictionaryClass value) {
        // This only replaces a slot. It cannot grow the array, and it throws NullPointerException
        // before setReturn(array) has been called.
        this._return[index] = value;
        return value;
    }

}
