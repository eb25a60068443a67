package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublotQuantityHistory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound result wrapper; JAXB writes _return directly, so the null handling in the getters
 * covers a response with no elements.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getSublotQuantityHistoryObjectsResponse", propOrder = {"_return"})
public class GetSublotQuantityHistoryObjectsResponse {
    @XmlElement(name = "return")
    protected DSublotQuantityHistory[] _return;

    /**
     * Gets the value of the _return property.
     *
     * @return possible object is
     * {@code DSublotQuantityHistory[]}
     */
    public DSublotQuantityHistory[] getReturn() {
        // An absent list becomes a zero-length array, so getReturn().length and getReturnLength()
        // agree at 0.
        if (_return == null) {
            return new DSublotQuantityHistory[0];
        } else {
            // A copy is returned; changing it does not change this response.
            DSublotQuantityHistory[] result = new DSublotQuantityHistory[_return.length];
            System.arraycopy(_return, 0, result, 0, _return.length);
            return result;
        }
    }

    // A missing list throws IndexOutOfBoundsException instead of NullPointerException, the same as
    // an out-of-range index.
    public DSublotQuantityHistory getReturn(int idx) {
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
     *                {@code DSublotQuantityHistory[]}
     */
    public void setReturn(DSublotQuantityHistory[] _return) {
        // A null argument fails here with NullPointerException before any state changes.
        int _returnLen = _return.length;
        this._return = (new DSublotQuantityHistory[_returnLen]);
        for (int i = 0; i < _returnLen; i++) {
            this._return[i] = _return[i];
        }
    }

    /**
     * @param _return allowed object is
     *                {@code DSublotQuantityHistory}
     */
    public DSublotQuantityHistory setReturn(int idx, DSublotQuantityHistory _return) {
        // Needs an existing array with idx below its length; it never resizes.
        this._return[idx] = _return;
        return _return;
    }
}
