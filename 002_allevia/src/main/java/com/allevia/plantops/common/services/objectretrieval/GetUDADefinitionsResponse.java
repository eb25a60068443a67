/*
 * Response payload holding an array of DUDADefinition under the element "return", which JAXB fills
 * by field. Reads of the whole array return a copy, or an empty array when nothing arrived.
 * Indexed reads and writes touch the stored array itself.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUDADefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUDADefinitionsResponse", propOrder = {
    "_return"
})
public class GetUDADefinitionsResponse {

    @XmlElement(name = "return")
    protected DUDADefinition[] _return;

    public DUDADefinition[] getReturn() {
        if (_return == null) {
            return new DUDADefinition[ 0];
        }
        DUDADefinition[] result = new DUDADefinition[_return.length] ;
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    // With no array stored this throws IndexOutOfBoundsException. With an array stored, an index
    // outside it throws ArrayIndexOutOfBoundsException, a subclass of that exception.
    public DUDADefinition getReturn(int index) {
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

    // Copies the slots into a new array of the same length, so the caller keeps sole use of its
    // own array; null input throws NullPointerException.
    public void setReturn(DUDADefinition[] _return) {
        int _returnLength = _return.length;
        this._return = new DUDADefinition[_returnLength];
        for (int i = 0; i < _returnLength; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     *  @return
     *     returns the new value which will always be the same as the parameter
     */
    public DUDADefinition setReturn(int index, DUDADefinition _value) {
        // Has no null check, so calling this before any array is stored throws
        // NullPointerException rather than IndexOutOfBoundsException.
        return this._return[index] = _value;
    }

}
