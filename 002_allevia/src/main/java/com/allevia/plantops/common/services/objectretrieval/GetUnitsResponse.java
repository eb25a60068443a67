/*
 * Response payload holding an array of DUnit under the element "return", bound by field. The
 * whole-array methods copy, while the indexed ones act on the stored array.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitsResponse", propOrder = {
    "_return"
})
public class GetUnitsResponse {

    @XmlElement(name = "return")
    protected DUnit[] _return;

    // Returns an empty array when nothing is stored. Otherwise it returns a shallow copy: resizing
    // or reassigning its slots cannot change this response, but the DUnit objects themselves are
    // shared.
    public DUnit[] getReturn() {
        if (_return == null) {
            return new DUnit[ 0];
        }
        DUnit[] result = new DUnit[_return.length] ;
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DUnit getReturn(int index) {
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

    // Copies the argument slot by slot into a new array; a null argument throws
    // NullPointerException.
    public void setReturn(DUnit[] _return) {
        int _returnLength = _return.length;
        this._return = new DUnit[_returnLength];
        for (int i = 0; i < _returnLength; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     *  @return
     *     returns the new value which will always be the same as the parameter
     */
    public DUnit setReturn(int index, DUnit _value) {
        // Needs an array already stored and an index below its length; it never grows the array.
        return this._return[index] = _value;
    }

}
