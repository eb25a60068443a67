/*
 * Response payload holding an array of DUser under the element "return", bound by field. The
 * whole-array getter and setter copy, while the indexed accessors share the stored array.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUsersResponse", propOrder = {
    "_return"
})
public class GetUsersResponse {

    @XmlElement(name = "return")
    protected DUser[] _return;

    // Never returns null. An unset field gives an empty array, and otherwise a shallow copy comes
    // back whose slots can be replaced without touching this response.
    public DUser[] getReturn() {
        if (_return == null) {
            return new DUser[ 0];
        }
        DUser[] result = new DUser[_return.length] ;
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DUser getReturn(int index) {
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

    // Builds a new array of matching length and copies each reference; null input throws
    // NullPointerException.
    public void setReturn(DUser[] _return) {
        int _returnLength = _return.length;
        this._return = new DUser[_returnLength];
        for (int i = 0; i < _returnLength; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     *  @return
     *     returns the new value which will always be the same as the parameter
     */
    public DUser setReturn(int index, DUser _value) {
        // Replaces one slot of the stored array, which must already exist, at an index below its
        // length.
        return this._return[index] = _value;
    }

}
