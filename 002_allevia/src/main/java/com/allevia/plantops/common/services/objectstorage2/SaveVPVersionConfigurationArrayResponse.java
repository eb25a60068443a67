package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveVPVersionConfigurationArrayResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveVPVersionConfigurationArrayResponse", propOrder = {
    "_return"
})
public class SaveVPVersionConfigurationArrayResponse {

    // A repeated return element, one per saved key set, kept in input order as the element
    // sequence.
    @XmlElement(name = "return")
    protected DKeySet[] _return;

    /**
     * Sets the element of the return array at the given index.
     * 
     *     @param index
     *     @param element
     *     @return
     *     the element that was set
     */
    public DKeySet setReturn(int index, DKeySet element) {
        // Fails with NullPointerException if the array is unset; an out-of-range index is never
        // used to resize.
        this._return[index] = element;
        return (element);
    }

    /**
     * Gets the element of the return array at the given index.
     * Throws {@link IndexOutOfBoundsException} if the array is not set.
     * 
     *     @param index
     *     @return
     *     the element at the given index
     */
    public DKeySet getReturn(final int index) {
        // A missing array is reported as an index error, the same as a bad index.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return (_return[index]);
    }

    /**
     * Returns a copy of the return array, or an empty array if it is not set.
     */
    public DKeySet[] getReturn() {
        // Returns an empty array, not null, for an unset field.
        if (_return == null) {
            return new DKeySet[ 0 ];
        }
        final DKeySet[] ret = new DKeySet[ _return.length ];
        // A shallow copy protects the internal array but shares the DKeySet objects.
        System.arraycopy(_return, 0, ret, 0, _return.length);
        return ret;
    }

    /**
     * Returns number of elements in the return array.
     * Last index for {@link #getReturn(int)}
     * is getReturnLength()-1;
     * 
     * 
     * @return
     *     number of elements in the return array, or 0 if it is not set.
     */
    public int getReturnLength() {
        // An unset array and an empty array both report length 0.
        if (_return == null) {
            return 0;
        }
        return (_return.length);
    }

    /**
     * Sets the return array to a copy of the given array.
     * 
     * @param inputArray
     *     elements of type {@link DKeySet }
     */
    public void setReturn(DKeySet[] inputArray) {
        // A null argument throws NullPointerException; an empty array results in zero return
        // elements.
        int arrSize = inputArray.length;
        this._return = new DKeySet[ arrSize ];
        for (int i = 0; i < arrSize; i++) {
            // Element references are shared with the caller.
            this._return[i] = inputArray[i];
        }
    }

}
