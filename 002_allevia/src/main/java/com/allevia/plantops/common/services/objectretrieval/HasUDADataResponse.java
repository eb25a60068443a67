/*
 * Carries the boolean array returned by a hasUDAData call, which JAXB fills through the field. The
 * bulk getter and setter copy the array, so neither side holds the other's storage. When the array
 * is unset, the bulk getter returns an empty array and the length is 0.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasUDADataResponse", propOrder = {
    "_return"
})
public class HasUDADataResponse {

    // The element is named return in XML, with Boolean as the bound type of each item.
    @XmlElement(name = "return", type = Boolean.class)
    protected boolean[] _return;

    public boolean[] getReturn() {
        if (_return == null) {
            return new boolean[ 0 ];
        }
        boolean[] tmp1 = new boolean[this._return.length];
        System.arraycopy(this._return, 0, tmp1, 0, this._return.length);
        return tmp1;
    }

    // Throws IndexOutOfBoundsException when no array is set, and also for any idx outside 0 to
    // length minus 1.
    public boolean getReturn(int idx) {
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return [ idx ];
    }

    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    // values must not be null; each flag is copied into a new array of the same length.
    public void setReturn(boolean[] values) {
        int len0 = values.length;
        this._return = new boolean[ len0 ];
        for (int idx = 0; idx < len0; idx += 1) {
            this._return[ idx ] = values[ idx ];
        }
    }

    public boolean setReturn(int idx, boolean value) {
        return (this._return [ idx ] = value);
    }

}
