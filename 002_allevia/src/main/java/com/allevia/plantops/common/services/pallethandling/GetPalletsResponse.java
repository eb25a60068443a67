/*
 * Holds the pallets returned in a getPalletsResponse message, serialised as repeated return
 * elements. Callers read them as a copied array, by index or by count; a list that was never set
 * reads as an empty array or a count of zero.
 */
package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DPallet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPalletsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPalletsResponse", propOrder = {
    "_return"
})
public class GetPalletsResponse {

    @XmlElement(name = "return")
    protected DPallet[] _return;

    /**
     * Gets a copy of the returned pallets; an empty array when none are set.
     */
    public DPallet[] getReturn() {
        if (_return == null) {
            return new DPallet[ 0 ];
        }
        // Copies the array so that changing the result leaves the stored list unchanged, though
        // the DPallet objects themselves are shared.
        DPallet[] result = new DPallet[ _return.length ];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DPallet getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[ index ];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    // Builds a new array, so later changes to the caller's array do not reach this object; a null
    // argument throws when its length is read.
    public void setReturn(DPallet[] values) {
        int len = values.length;
        this._return = new DPallet[ len ];
        for (int i = 0; i < len; i++) {
            this._return[ i ] = values[ i ];
        }
    }

    public DPallet setReturn(int index, DPallet value) {
        this._return[ index ] = value;
        return value;
    }

}
