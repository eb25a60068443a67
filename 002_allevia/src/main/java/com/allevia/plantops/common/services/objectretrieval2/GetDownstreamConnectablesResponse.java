package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DConnectable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getDownstreamConnectablesResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDownstreamConnectablesResponse", propOrder = {
    "_return"
})
public class GetDownstreamConnectablesResponse {

    // The XML name is "return". The field is null until set.
    @XmlElement(name = "return")
    protected DConnectable[] _return;

    /**
     * Gets a copy of the _return property.
     * Use the getReturnLength() and getReturn(index) methods to access the array.
     * If there are no elements, an array of length zero is returned.
     * 
     * @return
     *     copy of array of objects
     */
    public DConnectable[] getReturn() {
        // An unset array comes back as a zero-length array, never null.
        if (_return == null) {
            return new DConnectable[ 0 ];
        }
        DConnectable[] returnCopy = new DConnectable[ _return.length ];
        // The copy is shallow, so the DConnectable elements are shared.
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
     *     {@link DConnectable }
     *     
     * @throws IndexOutOfBoundsException
     *     if no value exists at specified index 
     */
    public DConnectable getReturn(int index) {
        if (_return == null) {
            // This keeps the documented exception type for a missing array.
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
    public void setReturn(DConnectable[] values) {
        // Null input throws NullPointerException and leaves the old array as it was.
        int valuesLength = values.length;
        _return = (( new DConnectable[ valuesLength ]));
        for (int i = 0; (i<valuesLength); i ++) {
            // Elements are copied by reference, and null entries are kept.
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
    public DConnectable setReturn(int index, DConnectable value) {
        // This needs an array set first. The index must be in the range 0 to length minus 1.
        this._return[index] = value;
        return value;
    }

}
