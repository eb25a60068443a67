package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBatchContributorsResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBatchContributorsResponse", propOrder = {
    "_return"
})
public class GetBatchContributorsResponse {

    @XmlElement(name = "return")
    protected DSublot[] _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DSublot[] getReturn() {
        // A missing element leaves the array null, and the getter turns that into an empty array.
        // The copy is shallow, so the elements are shared but changing the returned array does not
        // affect this object.
        if (_return == null) {
            return new DSublot[ 0 ] ;
        }
        DSublot[] result = new DSublot[_return.length];
        System.arraycopy(_return, 0, result, 0, _return.length);
        return result;
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public DSublot getReturn(int index) {
        // With no data, every index fails the same way as an out-of-range index.
        if (_return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[ index ] ;
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (_return == null) {
            return 0;
        }
        return _return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DSublot[] values) {
        // The array is copied into a new one, so later changes to the caller's array are not seen
        // here. A null argument throws NullPointerException.
        int len = values.length;
        this._return = new DSublot[ len ] ;
        for (int i = 0; i < len; i++) {
            this._return[ i ] = values[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public DSublot setReturn(int idx, DSublot value) {
        // Writes into the current array. It fails if setReturn(DSublot[]) or unmarshalling has not
        // set one yet, or if idx is out of range.
        this._return[ idx ] = value;
        return value;
    }

}
