/*
 * Reply to getInventoryBatchContributors as a DSublot array, bound by field to repeated "return"
 * elements. The getters copy the array or read one slot and report length 0 when nothing is
 * stored. Indexed writes need the array allocated first by setReturn(DSublot[]).
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getInventoryBatchContributorsResponse", propOrder = {"_return"})
public class GetInventoryBatchContributorsResponse {
    @XmlElement(name = "return")
    protected DSublot[] _return;

    // A null field gives an empty array; otherwise a shallow copy that shares the DSublot objects.
    public DSublot[] getReturn() {
        if (_return == null) {
            return new DSublot[0];
        } else {
            DSublot[] result = new DSublot[_return.length];
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    // A null field throws IndexOutOfBoundsException; index 5 on a length of 5 throws
    // ArrayIndexOutOfBoundsException.
    public DSublot getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[idx];
        }
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else {
            return this._return.length;
        }
    }

    // Copies references one by one into a new array; a null argument throws NullPointerException.
    public void setReturn(DSublot[] _return) {
        int _returnLen = _return.length;
        this._return = (new DSublot[_returnLen]);
        for (int i = 0; i < _returnLen; i++) {
            this._return[i] = _return[i];
        }
    }

    // Only overwrites an existing slot, so it fails while the array is null.
    public DSublot setReturn(int idx, DSublot _return) {
        this._return[idx] = _return;
        return _return;
    }
}
