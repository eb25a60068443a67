/*
 * Holds the array of DCompatibilityLot results from the getLots operation, each written as an
 * element named return. The bulk getter and setter copy the array and the indexed forms reach into
 * the held one, so callers can't swap it out by mutating their own array reference.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCompatibilityLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotsResponse", propOrder = {
    "_return"
})
public class GetLotsResponse {

    // Stays null until setReturn(array) runs or JAXB fills it.
    @XmlElement(name = "return")
    protected DCompatibilityLot[] _return;

    /**
     * @return
     *     returns DCompatibilityLot[]
     */
    public DCompatibilityLot[] getReturn() {
        // A null field yields an empty array, so callers can loop without a null check.
        if (_return == null) {
            return new DCompatibilityLot[ 0 ];
        }
        // Shallow copy: replacing entries in the returned array leaves the held array unchanged,
        // but the lot objects are shared.
        DCompatibilityLot _tmp_[] = new DCompatibilityLot[_return.length];
        System.arraycopy(_return, 0, _tmp_, 0, _return.length);
        return _tmp_;
    }

    /**
     * get indexed property '_return' array element
     */
    public DCompatibilityLot getReturn(int index) {
        // A null array throws IndexOutOfBoundsException; an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException from the access below.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[index];
    }

    /**
     * @return number of elements in the '_return' array
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * @param value
     *     DCompatibilityLot[]
     */
    public void setReturn(DCompatibilityLot[] value) {
        // Reading value.length means a null argument throws NullPointerException; with a 3-element
        // input the held array becomes a new length-3 array and getReturnLength returns 3.
        int __tmp_len__ = value.length;
        this._return = new DCompatibilityLot[ __tmp_len__ ];
        for (int __tmp_index__ = 0; __tmp_index__ < __tmp_len__; __tmp_index__ += 1) {
            this._return[ __tmp_index__ ] = value[ __tmp_index__ ];
        }
    }

    /**
     * set indexed property '_return' array element
     */
    public DCompatibilityLot setReturn(int index, DCompatibilityLot value) {
        // Writes into the held array, so setReturn(array) must run first or this throws
        // NullPointerException, and index must be below its length.
        this._return[ index ] = value;
        return value;
    }

}
