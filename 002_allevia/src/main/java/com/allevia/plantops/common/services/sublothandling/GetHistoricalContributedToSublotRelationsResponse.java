/*
 * Reply wrapper for getHistoricalContributedToSublotRelations, holding a DSublotRelation array
 * that JAXB fills and writes through the field as repeated "return" elements. Readers below treat
 * a missing array as empty, except the indexed getter. Indexed writes depend on an earlier
 * whole-array set.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublotRelation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getHistoricalContributedToSublotRelationsResponse", propOrder = {"_return"})
public class GetHistoricalContributedToSublotRelationsResponse {
    @XmlElement(name = "return")
    protected DSublotRelation[] _return;

    // Never returns null; a fresh copy keeps callers from swapping entries in the stored array.
    public DSublotRelation[] getReturn() {
        if (_return == null) {
            return new DSublotRelation[0];
        } else {
            DSublotRelation[] result = new DSublotRelation[_return.length];
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    // A null field throws IndexOutOfBoundsException rather than NullPointerException.
    public DSublotRelation getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[idx];
        }
    }

    // Gives 0 for a null field, matching the empty array from getReturn().
    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else {
            return this._return.length;
        }
    }

    // A null argument throws NullPointerException when its length is read. Otherwise each
    // reference is copied into a new array, so later changes to the caller's array do not reach
    // this response.
    public void setReturn(DSublotRelation[] _return) {
        int _returnLen = _return.length;
        this._return = (new DSublotRelation[_returnLen]);
        for (int i = 0; i < _returnLen; i++) {
            this._return[i] = _return[i];
        }
    }

    // Returns the value it stored, and needs the array to be already allocated.
    public DSublotRelation setReturn(int idx, DSublotRelation _return) {
        this._return[idx] = _return;
        return _return;
    }
}
