package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB uses the field directly, so the copying accessors below do not affect the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromBomResponse", propOrder = {
    "_return"
})
public class ApplyECOFromBomResponse {

    @XmlElement(name = "return")
    protected DECODelta[] _return;

    /**
     * 
     * @return
     *     returns DECODelta[]
     */
    public DECODelta[] getReturn() {
        // Null reads as an empty array; the copy is shallow, so the DECODelta objects are shared.
        if (this._return == null) {
            return new DECODelta[ 0 ];
        } else {
            DECODelta[] retValue = new DECODelta[this._return.length];
            System.arraycopy(this._return, 0, retValue, 0, this._return.length);
            return retValue;
        }
    }

    /**
     * 
     * @param i
     * @return
     *     returns DECODelta
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DECODelta getReturn(int i) {
        // Unset arrays throw without a message; otherwise an index must lie in 0..length-1.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[i];
        }
    }

    public int getReturnLength() {
        if (this._return == null) {
            return  0;
        } else {
            return this._return.length;
        }
    }

    /**
     * 
     * @param vals
     *     the value for the vals param
     * @throws NullPointerException
     *     if parameter is null
     */
    public void setReturn(DECODelta[] vals) {
        // Null vals throws NullPointerException here, before the old array is replaced.
        int len = vals.length;
        this._return = new DECODelta[len];
        for (int i = 0; (i<len); i ++) {
            this._return[i] = vals[i] ;
        }
    }

    /**
     * 
     * @param i
     *     the index value for the vals param
     * @param val
     *     the value for the vals param
     * @return
     *     returns DECODelta
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DECODelta setReturn(int i, DECODelta val) {
        // Works only on an existing array: it replaces one slot, cannot grow it, and returns val.
        return this._return[i] = val;
    }
}
