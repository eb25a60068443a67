/*
 * Holds the DEquipment array that JAXB binds to the return elements. The getters guard against an
 * unset array, and the bulk setter stores its own copy, so later edits to the caller's array do
 * not leak in.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DEquipment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentRevisionsResponse", propOrder = {
    "_return"
})
public class GetEquipmentRevisionsResponse {

    // Because of FIELD access, JAXB sets this array without going through setReturn.
    @XmlElement(name = "return")
    protected DEquipment[] _return;

    public DEquipment[] getReturn() {
        if (_return == null) {
            return new DEquipment[0];
        }
        int length = this._return.length;
        DEquipment[] result = new DEquipment[length];
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    public DEquipment getReturn(int i) {
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    // Reports 0 for an unset array. This matches getReturn(), which returns an empty array in that
    // case.
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DEquipment[] values) {
        // Builds a new array of the same length and copies each reference. Passing an array of
        // five items leaves this object with its own five-slot array.
        int length = values.length;
        this._return = new DEquipment[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    public DEquipment setReturn(int i, DEquipment value) {
        this._return[i] = value;
        return value;
    }

}
