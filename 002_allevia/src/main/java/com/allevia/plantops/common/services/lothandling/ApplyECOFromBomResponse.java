/*
 * Holds the DECODelta array of an applyECOFromBom reply, which JAXB binds through the field to
 * repeated "return" elements. Whole-array reads and writes copy it, so callers never share this
 * object's array. An unset field reads as an empty array or length 0; only the indexed getter
 * throws.
 */
package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for applyECOFromBomResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromBomResponse", propOrder = {
    "_return"
})
public class ApplyECOFromBomResponse {

    @XmlElement(name = "return")
    protected DECODelta[] _return;

    /**
     * Gets the value of the return property.
     *
     * <p>
     * Returns a copy of the array, or an empty array if it is not set.
     *
     */
    public DECODelta[] getReturn() {
        if (_return == null) {
            return new DECODelta[ 0 ] ;
        }
        // Shallow copy: a caller may replace entries of the result without affecting this object,
        // but the DECODelta objects themselves stay shared.
        DECODelta[] tmpReturn = new DECODelta[_return.length];
        System.arraycopy(_return, 0, tmpReturn, 0, _return.length);
        return tmpReturn;
    }

    public DECODelta getReturn(int idx) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return (this._return[idx]);
    }

    public int getReturnLength() {
        if (_return == null) {
            return  0 ;
        }
        return this._return.length;
    }

    public void setReturn(DECODelta[] values) {
        int len = values.length;
        this._return = new DECODelta[len];
        for (int i = 0; (i<len); i ++) {
            this._return[i] = values[i];
        }
    }

    // Writes into the array installed by setReturn(DECODelta[]), so idx must be below its length
    // and that setter must run first.
    public DECODelta setReturn(int idx, DECODelta value) {
        this._return[idx] = value;
        return (value);
    }

}
