/*
 * JAXB maps this class to the getWorkInstructionRevisionsResponse element. With field access, JAXB
 * reads and writes _return directly rather than through the setters. The whole-array getter and
 * setter copy the array, so the caller and this object never share one array, though they do share
 * the DWorkInstruction elements.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DWorkInstruction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for getWorkInstructionRevisionsResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkInstructionRevisionsResponse", propOrder = {
    "_return"
})
public class GetWorkInstructionRevisionsResponse {

    // Each entry becomes a repeated "return" element. The field is null until it is set or
    // unmarshalled.
    @XmlElement(name = "return")
    protected DWorkInstruction[] _return;

    /**
     * Returns a copy of the return array, or an empty array if it is not set.
     */
    public DWorkInstruction[] getReturn() {
        if (this._return == null) {
            // An unset field yields a new empty array, so callers can loop over the result without
            // a null check.
            return new DWorkInstruction[0];
        } else {
            DWorkInstruction[] result = new DWorkInstruction[this._return.length];
            // This is a shallow copy: the caller can reorder the result freely, but it receives
            // the same element objects.
            System.arraycopy(this._return, 0, result, 0, this._return.length);
            return result;
        }
    }

    public DWorkInstruction getReturn(int idx) {
        if (this._return == null) {
            // An unset array fails with the same exception type as a bad index.
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    public void setReturn(DWorkInstruction[] values) {
        // A null argument throws NullPointerException here. An empty argument leaves a non-null
        // empty array.
        int len = values.length;
        this._return = new DWorkInstruction[len];
        for (int i = 0; (i<len); i ++) {
            this._return[i] = values[i];
        }
    }

    public DWorkInstruction setReturn(int idx, DWorkInstruction value) {
        // The array does not grow. This throws if setReturn(array) was never called or if idx is
        // at or past the length.
        this._return[idx] = value;
        return value;
    }

}
