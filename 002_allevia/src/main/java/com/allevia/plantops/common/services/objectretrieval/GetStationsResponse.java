/*
 * Holds the DStation array of a getStationsResponse, bound by field to repeated "return" elements.
 * The array is copied on whole-array get and set, an unset array reads as empty, and the indexed
 * pair reads or replaces one element of the held array.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DStation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStationsResponse", propOrder = {
    "_return"
})

public class GetStationsResponse {

    @XmlElement(name = "return")
    protected DStation[] _return;

    public DStation[] getReturn() {
        if (_return == null) {
            return new DStation[ 0 ];
        }

        DStation[] result = new DStation[ _return.length ];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DStation getReturn(int idx) {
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

    public void setReturn(DStation[] array) {
        _return = new DStation[ array.length ];
        System.arraycopy(array, 0, _return, 0, _return.length);
    }

    // Assigns through to the held array and returns o; it throws if no array was set yet or if idx
    // is outside 0 to length minus 1.
    public DStation setReturn(int idx, DStation o) {
        return _return[ idx] = o;
    }
}
