/*
 * Response payload holding an array of DUserSequence under the XML element "return", filled by
 * field binding. Whole-array reads and writes go through copies, while the indexed accessors reach
 * into the stored array.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUserSequence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserSequencesResponse", propOrder = {
    "_return"
})
public class GetUserSequencesResponse {

    @XmlElement(name = "return")
    protected DUserSequence[] _return;

    // A null field becomes a new zero-length array. Otherwise the result is a shallow copy, so the
    // caller may rearrange it without affecting this response, though the DUserSequence objects
    // are shared.
    public DUserSequence[] getReturn() {
        if (_return == null) {
            return new DUserSequence[ 0];
        }
        DUserSequence[] result = new DUserSequence[_return.length] ;
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    // Throws IndexOutOfBoundsException when no array is stored, and ArrayIndexOutOfBoundsException
    // for an index outside a stored array.
    public DUserSequence getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[index];
    }

    public int getReturnLength() {
        if (_return == null) {
            return  0;
        }
        return this._return.length;
    }

    public void setReturn(DUserSequence[] _return) {
        int _returnLength = _return.length;
        this._return = new DUserSequence[_returnLength];
        for (int i = 0; i < _returnLength; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     *  @return
     *     returns the new value which will always be the same as the parameter
     */
    public DUserSequence setReturn(int index, DUserSequence _value) {
        // Writes in place with no null check, so it must follow a whole-array setReturn or
        // unmarshal.
        return this._return[index] = _value;
    }

}
