/*
 * Holds the DRouteStep array of a getRouteStepsResponse, which JAXB binds through the field to
 * repeated "return" elements. The accessors copy the array on the way in and out, report an unset
 * array as empty, and read or replace single elements by index.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRouteStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteStepsResponse", propOrder = {
    "_return"
})

public class GetRouteStepsResponse {

    @XmlElement(name = "return")
    protected DRouteStep[] _return;

    // Returns a new array on each call, so edits to it leave the held array alone; the elements
    // themselves are shared, not copied.
    public DRouteStep[] getReturn() {
        if (_return == null) {
            return new DRouteStep[ 0 ];
        }

        DRouteStep[] result = new DRouteStep[ _return.length ];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DRouteStep getReturn(int idx) {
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

    public void setReturn(DRouteStep[] array) {
        _return = new DRouteStep[ array.length ];
        System.arraycopy(array, 0, _return, 0, _return.length);
    }

    public DRouteStep setReturn(int idx, DRouteStep o) {
        return _return[ idx] = o;
    }
}
