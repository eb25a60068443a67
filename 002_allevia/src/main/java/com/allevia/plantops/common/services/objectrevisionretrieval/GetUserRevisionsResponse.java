/*
 * Holds the user revisions sent back by the service call, bound by JAXB through its single field
 * to repeated "return" elements. Read methods treat an unset array as empty, and both the
 * whole-array getter and setter copy the array.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DUser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getUserRevisionsResponse complex type.
 * </p>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserRevisionsResponse", propOrder = {
        "_return"
})
public class GetUserRevisionsResponse {

    // Null until JAXB fills it or setReturn runs.
    @XmlElement(name = "return")
    protected DUser[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     */
    public DUser[] getReturn() {
        if (_return == null)
        {
            return new DUser[0];
        }

        DUser[] copyofretArray = new DUser[_return.length];

        // Shallow copy: replacing entries in the result leaves this array alone, but element
        // objects are shared.
        System.arraycopy(_return, 0, copyofretArray, 0, _return.length);

        return copyofretArray;
    }

    public DUser getReturn(int index) {
        if (_return == null)
        {
            // An unset array throws here, while getReturnLength reports 0 for the same state.
            throw new IndexOutOfBoundsException();
        } else
        {
            return _return[index];
        }
    }

    public int getReturnLength() {
        if (_return == null)
        {
            return 0;
        } else
        {
            return _return.length;
        }
    }

    public void setReturn(DUser[] _returnArray) {
        int _returnArraySize = _returnArray.length;

        this._return = new DUser[_returnArraySize];

        for (int i = 0; i < _returnArraySize; i++)
        {
            this._return[i] = _returnArray[i];
        }
    }

    // Only overwrites an existing slot, so the array must be set first; a length-3 array accepts
    // indexes 0 to 2.
    public DUser setReturn(int index, DUser value) {
        _return[index] = value;
        return value;
    }

}
