package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DObjectStateHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds _return directly through field access, so the copies made below apply only to Java
 * callers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "splitObjectStateHistoryResponse", propOrder = {
    "_return"
})
public class SplitObjectStateHistoryResponse {

    @XmlElement(name = "return")
    protected DObjectStateHistory[] _return;

    /**
     * 
     * @return
     *     returns DObjectStateHistory[]
     */
    public DObjectStateHistory[] getReturn() {
        // Null becomes an empty array here, so callers can loop without a null check.
        if (this._return == null) {
            return new DObjectStateHistory[ 0 ];
        } else {
            DObjectStateHistory[] retValue = new DObjectStateHistory[this._return.length];
            // Only the array is copied; the DObjectStateHistory objects inside are shared with
            // this response.
            System.arraycopy(this._return, 0, retValue, 0, this._return.length);
            return retValue;
        }
    }

    /**
     * 
     * @param i
     * @return
     *     returns DObjectStateHistory
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DObjectStateHistory getReturn(int i) {
        // Reached only when nothing was set or unmarshalled; indexes outside the array's bounds
        // throw ArrayIndexOutOfBoundsException.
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
    public void setReturn(DObjectStateHistory[] vals) {
        // Null vals throws NullPointerException on this line, leaving the current array in place.
        int len = vals.length;
        this._return = new DObjectStateHistory[len];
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
     *     returns DObjectStateHistory
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DObjectStateHistory setReturn(int i, DObjectStateHistory val) {
        // Needs an existing array; this overwrites one slot in place and returns val.
        return this._return[i] = val;
    }
}
