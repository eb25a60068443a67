package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DVersioningViolation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes _return directly, so the copying getters and setters
 * below are bypassed during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generateVersioningReportResponse", propOrder = {
    "_return"
})
public class GenerateVersioningReportResponse {

    // Named _return because return is a Java keyword; the XML element keeps the name return.
    @XmlElement(name = "return")
    protected DVersioningViolation[] _return;

    /**
     * 
     * @return
     *     returns DVersioningViolation[]
     */
    public DVersioningViolation[] getReturn() {
        // An unset array reads as empty, never null, matching getReturnLength() returning 0.
        if (this._return == null) {
            return new DVersioningViolation[ 0 ];
        } else {
            DVersioningViolation[] retValue = new DVersioningViolation[this._return.length];
            // Shallow copy: callers get a fresh array but share the DVersioningViolation objects
            // with this response.
            System.arraycopy(this._return, 0, retValue, 0, this._return.length);
            return retValue;
        }
    }

    /**
     * 
     * @param i
     * @return
     *     returns DVersioningViolation
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DVersioningViolation getReturn(int i) {
        // With no array this throws without a message; otherwise an index outside 0..length-1
        // throws ArrayIndexOutOfBoundsException.
        if (this._return == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this._return[i];
        }
    }

    public int getReturnLength() {
        if (this._return == null) {
            return  0;
        } else {
            return this._return.length;
        }
    }

    /**
     * 
     * @param vals
     *     the value for the vals param
     * @throws NullPointerException
     *     if parameter is null
     */
    public void setReturn(DVersioningViolation[] vals) {
        // A null vals throws NullPointerException here, before the field changes, so the previous
        // array stays.
        int len = vals.length;
        this._return = new DVersioningViolation[len];
        for (int i = 0; (i<len); i ++) {
            this._return[i] = vals[i] ;
        }
    }

    /**
     * 
     * @param i
     *     the index value for the vals param
     * @param val
     *     the value for the vals param
     * @return
     *     returns DVersioningViolation
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public DVersioningViolation setReturn(int i, DVersioningViolation val) {
        // The array must already exist; this replaces one slot, cannot grow it, and returns val.
        return this._return[i] = val;
    }
}
