package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Array-valued response wrapper; the accessors below copy the array so callers never hold the
 * internal one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkCentersResponse", propOrder = {
    "_return"
})
public class GetWorkCentersResponse {

    @XmlElement(name = "return")
    protected DWorkCenter[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkCenter[] }
     *     
     */
    public DWorkCenter[] getReturn() {
        // A null array is reported as empty rather than null, so callers may iterate without a
        // null check.
        if (_return == null) {
            return new DWorkCenter[0];
        } else {
            // Returns a shallow copy: a caller can change the array it gets back without touching
            // this object, but the elements themselves are shared.
            DWorkCenter[] retVal = new DWorkCenter[this._return.length];
            System.arraycopy(this._return, 0, retVal, 0, this._return.length);
            return retVal;
        }
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public DWorkCenter getReturn(int idx) {
        // A null array has no valid index, so any idx fails here the same way an out-of-range
        // index would.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        }
        return this._return[idx];
    }

    /**
     * Gets the length of the return property.
     * 
     */
    public int getReturnLength() {
        if (this._return == null) {
            return 0;
        }
        return this._return.length;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkCenter[] }
     *     
     */
    public void setReturn(DWorkCenter[] value) {
        // A null value throws NullPointerException here; the copy keeps later changes to the
        // caller's array from being seen.
        int len = value.length;
        this._return =new DWorkCenter[len];
        for (int i = 0; i < len; i ++) {
            this._return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public DWorkCenter setReturn(int idx, DWorkCenter value) {
        // Writes into the current array in place; this fails if no array has been set or idx is
        // outside its length.
        this._return[idx] = value;
        return value;
    }

}
