/*
 * Wraps the getProductionLineRevisionsResponse element: JAXB binds its repeated return elements
 * into the _return array, and the accessors below guard against that array being null.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProductionLineRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetProductionLineRevisionsResponse {

    @XmlElement(name = "return")
    protected DProductionLine[] _return;

    // Copies into a fresh array, so changing slots of the result leaves _return untouched, though
    // the elements themselves are shared; a null field gives an empty array.
    public DProductionLine [] getReturn() {
        if (_return == null) {
            return new DProductionLine[ 0 ];
        }
        DProductionLine [] tmpArray = new DProductionLine[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException, and an index outside the array throws
    // ArrayIndexOutOfBoundsException.
    public DProductionLine getReturn(int index) {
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

    public void setReturn(DProductionLine [] value) {
        int len = value.length;
        this._return = new DProductionLine[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Writes into the existing array without growing it, so setReturn(array) must run first; after
    // setting two items, only indexes 0 and 1 work.
    public DProductionLine setReturn(int index, DProductionLine value) {
        this._return [index] = value;
        return value;
    }

}
