/*
 * Holds the DRuntimeBom array of a getRuntimeBomsResponse, which JAXB fills and reads through the
 * field as repeated "return" elements. Callers use getReturnLength with getReturn(int) to walk the
 * items, or getReturn() for a copy; an unset array behaves as empty for both the length and the
 * copy.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRuntimeBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeBomsResponse", propOrder = {
    "_return"
})

public class GetRuntimeBomsResponse {

    @XmlElement(name = "return")
    protected DRuntimeBom[] _return;

    public DRuntimeBom[] getReturn() {
        if (_return == null) {
            return new DRuntimeBom[ 0 ];
        }

        DRuntimeBom[] result = new DRuntimeBom[ _return.length ];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DRuntimeBom getReturn(int idx) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return _return[ idx ];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    // Allocates a new array of the same length and copies the references into it, so the held
    // array is a different array from the caller's.
    public void setReturn(DRuntimeBom[] array) {
        _return = new DRuntimeBom[ array.length ];
        System.arraycopy(array, 0, _return, 0, _return.length);
    }

    public DRuntimeBom setReturn(int idx, DRuntimeBom o) {
        return _return[ idx] = o;
    }
}
