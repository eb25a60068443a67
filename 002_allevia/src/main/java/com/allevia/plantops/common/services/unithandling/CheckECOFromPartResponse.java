package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the response of checkECOFromPart. Each DECODelta becomes its own repeated
 * "return" element, and JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkECOFromPartResponse", propOrder = {
    "_return"
})
public class CheckECOFromPartResponse {

    @XmlElement(name = "return")
    protected DECODelta[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DECODelta[]}
     *     
     */
    public DECODelta[] getReturn() {
        // An unset array reads as empty rather than null.
        if (_return == null) {
            return new DECODelta[ 0 ] ;
        }
        // Returns a new array, so changing its slots does not affect this response. The elements
        // are shared.
        DECODelta[] ret = new DECODelta[ _return.length ] ;
        System.arraycopy( _return, 0, ret, 0, _return.length);
        return ret;
    }

    /**
     * Gets the value of the return property at the given index.
     * 
     * @return
     *     possible object is
     *     {@link DECODelta }
     *     
     */
    public DECODelta getReturn(int index) {
        // An unset array throws IndexOutOfBoundsException, just like an index out of range.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * Gets the length of the return property.
     * 
     * @return
     *     the number of elements, or 0 if unset
     *     
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DECODelta[]}
     *     
     */
    public void setReturn(DECODelta[] value) {
        // A null value throws NullPointerException. The stored array is new, but the elements are
        // shared with the caller's array.
        int len = value.length ;
        this._return = new DECODelta[ len ] ;
        for (int i =0; i < len; i ++) {
            this._return[ i ] = value[i];
        }
    }

    /**
     * Sets the value of the return property at the given index.
     * 
     * @return
     *     the value that was set
     *     {@link DECODelta }
     *     
     */
    public DECODelta setReturn(int index, DECODelta value) {
        // Throws NullPointerException when no array has been set. The index must fall within the
        // current length.
        this._return[ index ] = value;
        return value;
    }

}
