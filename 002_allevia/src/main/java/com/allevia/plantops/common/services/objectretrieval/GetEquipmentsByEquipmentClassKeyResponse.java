/*
 * Carries the DEquipment list of a getEquipmentsByEquipmentClassKeyResponse message, read and
 * written by JAXB through the field. getReturnLength and getReturn(int) let callers walk the list
 * without the copy that getReturn() makes; the bulk setter stores its own array, so later changes
 * to the caller's array do not show here.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DEquipment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentsByEquipmentClassKeyResponse", propOrder = { "_return" })
public class GetEquipmentsByEquipmentClassKeyResponse {

    // A null field stands for a response with no elements; each getter checks it before touching
    // the array.
    @XmlElement(name = "return")
    protected DEquipment[] _return;

    /**
     * Gets the value of the return property.
     * <p>
     * Returns a copy of the array, or an empty array when it is not set.
     * 
     * @return an array of {@link DEquipment}
     */
    public DEquipment[] getReturn() {

        if (_return == null) {
            return new DEquipment[0];
        }

        DEquipment[] result =
                new DEquipment[_return.length];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    public DEquipment getReturn(int idx) {

        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }

        return this._return[idx];
    }

    public int getReturnLength() {

        if (_return == null) {
            return 0;
        }

        return this._return.length;
    }

    public void setReturn(DEquipment[] values) {
        int len = values.length;
        // For an empty argument this stores a zero-length array, so getReturnLength gives 0 and
        // getReturn() returns an empty array.
        this._return = new DEquipment[len];
        for (int i = 0; i < len; i++) {
            this._return[i] = values[i];
        }
    }

    public DEquipment setReturn(int idx, DEquipment value)
    {
 
        this._return[idx] = value;

        return value;
    }
}
