/*
 * Holds the DForm array bound to the return elements. A missing array reads as empty, with length
 * 0, and the bulk accessors copy, so the stored array stays private to this object.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DForm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFormRevisionsResponse", propOrder = {
    "_return"
})
public class GetFormRevisionsResponse {

    // Maps to the element name return, since return itself cannot name a Java field.
    @XmlElement(name = "return")
    protected DForm[] _return;

    public DForm[] getReturn() {
        if (_return == null) {
            return new DForm[0];
        }
        int length = this._return.length;
        DForm[] result = new DForm[length];
        System.arraycopy(this._return, 0, result, 0, length);
        return result;
    }

    // Returns the stored element without copying. An index outside the array throws.
    public DForm getReturn(int i) {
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

    public void setReturn(DForm[] values) {
        // Replaces the field with a fresh array. References are copied one by one, so the elements
        // remain shared.
        int length = values.length;
        this._return = new DForm[length];
        for (int i = 0; i < length; i++) {
            this._return[i] = values[i];
        }
    }

    public DForm setReturn(int i, DForm value) {
        this._return[i] = value;
        return value;
    }

}
