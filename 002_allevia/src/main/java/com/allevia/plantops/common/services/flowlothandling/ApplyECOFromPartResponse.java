package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DECODelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB reads and writes _return itself, bypassing these getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromPartResponse", propOrder = {
    "_return"
})
public class ApplyECOFromPartResponse {

    @XmlElement(name = "return")
    protected DECODelta[] _return;

    /**
     * 
     * @return
     *     returns DECODelta[]
     */
    public DECODelta[] getReturn() {
        // Null becomes an empty array; only the array is copied, not the DECODelta objects.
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
        // Reached when nothing was set; set arrays throw ArrayIndexOutOfBoundsException for i
        // outside 0..length-1.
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
        // A null vals throws NullPointerException before the field changes, keeping the old array.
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
        // The array must already exist; this overwrites slot i and returns val.
        return this._return[i] = val;
    }
}
