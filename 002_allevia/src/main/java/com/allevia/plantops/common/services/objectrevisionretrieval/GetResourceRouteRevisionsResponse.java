/*
 * Wraps the getResourceRouteRevisionsResponse element: JAXB maps the repeated return elements into
 * _return, and the accessors below handle a null array before using it.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DResourceRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceRouteRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetResourceRouteRevisionsResponse {

    @XmlElement(name = "return")
    protected DResourceRoute[] _return;

    // Copies into a new array, so changing slots of the result leaves _return unchanged, though
    // the elements are shared; a null field gives an empty array.
    public DResourceRoute [] getReturn() {
        if (_return == null) {
            return new DResourceRoute[ 0 ];
        }
        DResourceRoute [] tmpArray = new DResourceRoute[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException, and a bad index throws
    // ArrayIndexOutOfBoundsException.
    public DResourceRoute getReturn(int index) {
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

    public void setReturn(DResourceRoute [] value) {
        int len = value.length;
        this._return = new DResourceRoute[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Writes into the existing array without growing it, so setReturn(array) must run first; with
    // three items stored, only indexes 0 to 2 are accepted.
    public DResourceRoute setReturn(int index, DResourceRoute value) {
        this._return [index] = value;
        return value;
    }

}
