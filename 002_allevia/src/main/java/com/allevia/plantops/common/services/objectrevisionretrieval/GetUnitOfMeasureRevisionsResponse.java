/*
 * Holds the unit of measure revisions sent back by the service call, bound by JAXB through its
 * single field to repeated "return" elements. Read methods treat an unset array as empty, and both
 * the whole-array getter and setter copy the array rather than sharing it.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getUnitOfMeasureRevisionsResponse complex type.
 * </p>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitOfMeasureRevisionsResponse", propOrder = {
        "_return"
})
public class GetUnitOfMeasureRevisionsResponse {

    // Null until JAXB fills it or setReturn runs.
    @XmlElement(name = "return")
    protected DUnitOfMeasure[] _return;

    /**
     * Gets a copy of the return array, or an empty array if it is not set.
     */
    public DUnitOfMeasure[] getReturn() {
        if (_return == null)
        {
            return new DUnitOfMeasure[0];
        }

        DUnitOfMeasure[] copyofretArray = new DUnitOfMeasure[_return.length];

        // Shallow copy: replacing entries in the result leaves this object's array alone, but the
        // element objects are shared.
        System.arraycopy(_return, 0, copyofretArray, 0, _return.length);

        return copyofretArray;
    }

    public DUnitOfMeasure getReturn(int index) {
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

    public void setReturn(DUnitOfMeasure[] _returnArray) {
        int _returnArraySize = _returnArray.length;

        this._return = new DUnitOfMeasure[_returnArraySize];

        for (int i = 0; i < _returnArraySize; i++)
        {
            this._return[i] = _returnArray[i];
        }
    }

    // Only overwrites an existing slot, so the array must be set first; a length-3 array accepts
    // indexes 0 to 2.
    public DUnitOfMeasure setReturn(int index, DUnitOfMeasure value) {
        _return[index] = value;
        return value;
    }

}
