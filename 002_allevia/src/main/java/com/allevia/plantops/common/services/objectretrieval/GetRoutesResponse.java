/*
 * Holds the DRoute array of a getRoutesResponse, bound by JAXB through the field itself to
 * repeated "return" elements, so unmarshalling bypasses the setters. The array accessors do not
 * hand out the held array: getReturn copies it, and an unset array reads as empty or zero length.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRoutesResponse", propOrder = {
    "_return"
})

public class GetRoutesResponse {

    @XmlElement(name = "return")
    protected DRoute[] _return;

    public DRoute[] getReturn() {
        if (_return == null) {
            return new DRoute[ 0 ];
        }

        DRoute[] result = new DRoute[ _return.length ];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DRoute getReturn(int idx) {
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

    // Copies the caller's array so later changes to that array do not reach this object; a null
    // argument fails on array.length.
    public void setReturn(DRoute[] array) {
        _return = new DRoute[ array.length ];
        System.arraycopy(array, 0, _return, 0, _return.length);
    }

    public DRoute setReturn(int idx, DRoute o) {
        return _return[ idx] = o;
    }
}
