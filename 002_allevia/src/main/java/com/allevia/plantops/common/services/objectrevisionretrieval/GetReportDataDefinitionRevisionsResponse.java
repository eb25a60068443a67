/*
 * Wraps the getReportDataDefinitionRevisionsResponse element: JAXB maps each repeated return
 * element into the _return array, and the methods below treat a null array as empty where they
 * can.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReportDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDataDefinitionRevisionsResponse", 
propOrder = {
    "_return"
})
public class GetReportDataDefinitionRevisionsResponse {

    @XmlElement(name = "return")
    protected DReportDataDefinition[] _return;

    // Hands back a same-length copy, so resizing or reassigning slots in the result leaves _return
    // unchanged, although element objects are shared; a null field yields a zero-length array.
    public DReportDataDefinition [] getReturn() {
        if (_return == null) {
            return new DReportDataDefinition[ 0 ];
        }
        DReportDataDefinition [] tmpArray = new DReportDataDefinition[ _return.length ];
        System.arraycopy( _return, 0, tmpArray, 0, _return.length );
        return tmpArray;
    }

    // A null field throws IndexOutOfBoundsException; otherwise an index below 0 or at least the
    // length throws ArrayIndexOutOfBoundsException.
    public DReportDataDefinition getReturn(int index) {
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

    public void setReturn(DReportDataDefinition [] value) {
        int len = value.length;
        this._return = new DReportDataDefinition[ len ];
        for (int i = 0; i < len; i ++) {
            this._return [i] = value[i];
        }
    }

    // Overwrites one slot in place and returns value; the array never grows, so for example after
    // setting three items only indexes 0 to 2 are accepted.
    public DReportDataDefinition setReturn(int index, DReportDataDefinition value) {
        this._return [index] = value;
        return value;
    }

}
