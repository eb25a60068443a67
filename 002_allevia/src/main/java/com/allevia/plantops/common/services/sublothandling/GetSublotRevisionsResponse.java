package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound wrapper for DSublot results; JAXB fills _return directly.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getSublotRevisionsResponse", propOrder = {"_return"})
public class GetSublotRevisionsResponse {
    @XmlElement(name = "return")
    protected DSublot[] _return;

    /**
     * Gets the value of the _return property.
     *
     * @return possible object is
     * {@code DSublot[]}
     */
    public DSublot[] getReturn() {
        // An unset list yields a zero-length array, so callers never get null.
        if (_return == null) {
            return new DSublot[0];
        } else {
            // A copy, so edits to the returned array leave this response unchanged.
            DSublot[] result = new DSublot[_return.length];
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    // Throws IndexOutOfBoundsException when no list has been set, even for index zero.
    public DSublot getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[idx];
        }
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        } else {
            return this._return.length;
        }
    }

    /**
     * Sets the value of the _return property.
     * <p>
     * Replaces all existing values of _return with the new values.
     *
     * @param _return allowed object is
     *                {@code DSublot[]}
     */
    public void setReturn(DSublot[] _return) {
        // A null argument throws NullPointerException here, leaving the previous list in place.
        int _returnLen = _return.length;
        this._return = (new DSublot[_returnLen]);
        for (int i = 0; i < _returnLen; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     * @param _return allowed object is
     * {@link DSublot }
     */
    public DSublot setReturn(int idx, DSublot _return) {
        // Replaces one existing slot; the array must already be allocated and long enough.
        this._return[idx] = _return;
        return _return;
    }
}
