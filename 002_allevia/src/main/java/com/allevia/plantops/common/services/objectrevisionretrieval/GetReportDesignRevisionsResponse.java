/*
 * Wraps the getReportDesignRevisionsResponse element: JAXB binds the repeated return elements into
 * _return, and the accessors check that array for null first.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReportDesign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDesignRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetReportDesignRevisionsResponse {

    @XmlElement(name = "return")
    protected DReportDesign[] _return;

    // Copies into a new array, so editing slots of the result leaves _return alone while the
    // elements stay shared; a null field gives an empty array.
    public DReportDesign [] getReturn() {
        if (_return == null) {
            return new DReportDesign[ 0 ];
        }
        DReportDesign [] tmpArray = new DReportDesign[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException, and an out-of-range index throws
    // ArrayIndexOutOfBoundsException.
    public DReportDesign getReturn(int index) {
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

    public void setReturn(DReportDesign [] value) {
        int len = value.length;
        this._return = new DReportDesign[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Writes into the existing array without growing it, so setReturn(array) has to run first;
    // with two items stored, only indexes 0 and 1 work.
    public DReportDesign setReturn(int index, DReportDesign value) {
        this._return [index] = value;
        return value;
    }

}
