package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper holding a repeated "return" element as an array.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkECOFromBomResponse", propOrder = {
    "_return"
})
public class CheckECOFromBomResponse {

    @XmlElement(name = "return")
    protected DECODelta[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DECODelta[] }
     *     
     */
    public DECODelta[] getReturn() {
        // A missing array is reported as empty rather than null, so callers can iterate without a
        // null check.
        if (_return == null) {
            return new DECODelta[ 0 ] ;
        }
        // The copy is shallow: callers may reorder the returned array freely, but the elements are
        // shared with this object.
        DECODelta[] result = new DECODelta[ _return.length ]; 
        System.arraycopy( _return, 0, result, 0, _return.length );
        return result;
    }

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DECODelta }
     *     
     */
    public DECODelta getReturn(int idx) {
        // A null array is reported as an index error, consistent with treating it as length zero.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return this._return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DECODelta[] }
     *     
     */
    public void setReturn(DECODelta[] value) {
        // A null argument throws NullPointerException here; pass an empty array to clear the
        // contents.
        int length = value.length;
        this._return = new DECODelta[length];
        for (int i = 0; (i<length); i ++) {
            this._return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DECODelta }
     *     
     */
    public DECODelta setReturn(int idx, DECODelta value) {
        // The array must already be set and idx must be within its length; the array never grows.
        this._return[idx] = value;
        return value;
    }

}
