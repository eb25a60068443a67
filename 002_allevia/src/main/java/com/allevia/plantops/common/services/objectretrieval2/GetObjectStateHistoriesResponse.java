/*
 * Carries the DObjectStateHistory array returned by getObjectStateHistories, bound to repeated
 * return elements. Whole-array access copies. Single-element access reads or writes the stored
 * array, and an unset array counts as having length 0.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DObjectStateHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getObjectStateHistoriesResponse", propOrder = {"_return"
})

public class GetObjectStateHistoriesResponse {

    @XmlElement(name = "return")
    protected DObjectStateHistory[] _return;

    // Never returns null: an empty array stands in for an unset result. The copy is shallow, so
    // each history object is still shared with this response.
    public DObjectStateHistory[] getReturn() {
        if (this._return == null) {
            return new DObjectStateHistory[0];
        } else {
            DObjectStateHistory[] answer = new DObjectStateHistory[this._return.length];
            System.arraycopy(this._return, 0, answer, 0, this._return.length);
            return answer;
        }
    }

    public DObjectStateHistory getReturn(int index) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else return this._return[index];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else return this._return.length;
    }

    // Sizes the stored array to newReturn and copies each slot, so replacing entries in newReturn
    // afterwards has no effect. newReturn must not be null.
    public void setReturn(DObjectStateHistory[] newReturn) {
        int size = newReturn.length;
        this._return = new DObjectStateHistory[size];
        for (int i = 0; i < size; i++) {
            this._return[i] = newReturn[i];
        }
    }

    public DObjectStateHistory setReturn(int index, DObjectStateHistory newReturn) {
        this._return[index] = newReturn;
        return newReturn;
    }

}
