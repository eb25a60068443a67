/*
 * Wraps the getRouteOperationRevisionsResponse element: JAXB fills _return from the repeated
 * return elements, and the accessors check that array for null before using it.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DRouteOperation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteOperationRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetRouteOperationRevisionsResponse {

    @XmlElement(name = "return")
    protected DRouteOperation[] _return;

    // Returns a same-length copy, so reassigning its slots leaves _return untouched while the
    // element objects stay shared; a null field yields an empty array.
    public DRouteOperation [] getReturn() {
        if (_return == null) {
            return new DRouteOperation[ 0 ];
        }
        DRouteOperation [] tmpArray = new DRouteOperation[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException, and an index below 0 or at least the length
    // throws ArrayIndexOutOfBoundsException.
    public DRouteOperation getReturn(int index) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return [index];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    public void setReturn(DRouteOperation [] value) {
        int len = value.length;
        this._return = new DRouteOperation[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Overwrites one slot in place without growing the array, so setReturn(array) must come first;
    // with two items stored, only indexes 0 and 1 work.
    public DRouteOperation setReturn(int index, DRouteOperation value) {
        this._return [index] = value;
        return value;
    }

}
