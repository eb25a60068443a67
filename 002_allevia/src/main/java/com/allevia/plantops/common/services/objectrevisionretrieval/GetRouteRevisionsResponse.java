/*
 * Wraps the getRouteRevisionsResponse element: JAXB binds the repeated return elements into
 * _return, and the accessors below guard against that array being null.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetRouteRevisionsResponse {

    @XmlElement(name = "return")
    protected DRoute[] _return;

    // Copies into a fresh array, so editing its slots leaves _return alone, though the elements
    // are shared; a null field gives an empty array.
    public DRoute [] getReturn() {
        if (_return == null) {
            return new DRoute[ 0 ];
        }
        DRoute [] tmpArray = new DRoute[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException, and a bad index throws
    // ArrayIndexOutOfBoundsException.
    public DRoute getReturn(int index) {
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

    public void setReturn(DRoute [] value) {
        int len = value.length;
        this._return = new DRoute[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Writes into the existing array without growing it, so setReturn(array) must run first; two
    // stored items allow only indexes 0 and 1.
    public DRoute setReturn(int index, DRoute value) {
        this._return [index] = value;
        return value;
    }

}
