package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DWorkInstruction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Array-valued response wrapper; the accessors below copy the array so callers never hold the
 * internal one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkInstructionsResponse", propOrder = {
    "_return"
})
public class GetWorkInstructionsResponse {

    @XmlElement(name = "return")
    protected DWorkInstruction[] _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkInstruction[] }
     *     
     */
    public DWorkInstruction[] getReturn() {
        // A null array is reported as empty rather than null, so callers may iterate without a
        // null check.
        if (_return == null) {
            return new DWorkInstruction[0];
        } else {
            // Returns a shallow copy: a caller can change the array it gets back without touching
            // this object, but the elements themselves are shared.
            DWorkInstruction[] retVal = new DWorkInstruction[this._return.length];
            System.arraycopy(this._return, 0, retVal, 0, this._return.length);
            return retVal;
        }
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public DWorkInstruction getReturn(int idx) {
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
     *     {@link DWorkInstruction[] }
     *     
     */
    public void setReturn(DWorkInstruction[] value) {
        // A null value throws NullPointerException here; the loop copies the array, so a later
        // change to the caller's array is not seen.
        int len = value.length;
        this._return =new DWorkInstruction[len];
        for (int i = 0; i < len; i ++) {
            this._return[i] = value[i];
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public DWorkInstruction setReturn(int idx, DWorkInstruction value) {
        // Writes into the current array in place; this fails if no array has been set or idx is
        // outside its length.
        this._return[idx] = value;
        return value;
    }

}
