/*
 * Wraps the DEquipmentClass array that JAXB reads from and writes to return elements. getReturn
 * and getReturnLength treat a missing array as empty, and the bulk accessors hand out and take in
 * copies.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DEquipmentClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentClassRevisionsResponse", propOrder = {
    "_return"
})
public class GetEquipmentClassRevisionsResponse {

    // JAXB assigns this field directly when unmarshalling, so it may be null when no return
    // element was present.
    @XmlElement(name = "return")
    protected DEquipmentClass[] _return;

    public DEquipmentClass[] getReturn() {
        // Returning a fresh zero-length array keeps callers from receiving null. Every call also
        // allocates a new copy, so caching the result avoids repeated copying.
        if (_return == null) {
            return new DEquipmentClass[0];
        }
        int length = this._return.length;
        DEquipmentClass[] result = new DEquipmentClass[length];
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    public DEquipmentClass getReturn(int i) {
        // When the array is null, any index throws. Otherwise an index outside 0 to length minus 1
        // throws from the array access itself.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[i];
    }

    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DEquipmentClass[] values) {
        int length = values.length;
        this._return = new DEquipmentClass[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    // Writes into the current array, which setReturn(array) must have created first; with no array
    // a NullPointerException follows. Returns the stored value.
    public DEquipmentClass setReturn(int i, DEquipmentClass value) {
        this._return[i] = value;
        return value;
    }

}
