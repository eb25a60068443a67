/*
 * Carries an array of DTrackedObjectStepHistory under the XML element "return", bound by field so
 * JAXB fills _return directly and never calls these setters. The whole-array getter and setter
 * work on copies of the array, while the indexed accessors read and write the stored array in
 * place.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTrackedObjectStepHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTrackedObjectStepHistoriesResponse", propOrder = {
    "_return"
})
public class GetTrackedObjectStepHistoriesResponse {

    @XmlElement(name = "return")
    protected DTrackedObjectStepHistory[] _return;

    // An unset field yields a new empty array, so callers never see null. Otherwise a shallow copy
    // comes back: replacing its slots leaves this object alone, but the elements are shared.
    public DTrackedObjectStepHistory[] getReturn() {
        if (_return == null) {
            return new DTrackedObjectStepHistory[ 0];
        }
        DTrackedObjectStepHistory[] result = new DTrackedObjectStepHistory[_return.length] ;
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DTrackedObjectStepHistory getReturn(int index) {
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

    public void setReturn(DTrackedObjectStepHistory[] _return) {
        int _returnLength = _return.length;
        this._return = new DTrackedObjectStepHistory[_returnLength];
        for (int i = 0; i < _returnLength; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     *  @return
     *     returns the new value which will always be the same as the parameter
     */
    public DTrackedObjectStepHistory setReturn(int index, DTrackedObjectStepHistory _value) {
        // Writes into the stored array, so an array must already be present from setReturn or
        // unmarshalling, and index must fall inside its length.
        return this._return[index] = _value;
    }

}
