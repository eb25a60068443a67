package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for applyVersioningTransition complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyVersioningTransition", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class ApplyVersioningTransition {

    // Repeated arg0 elements unmarshal into this array; it stays null when none are present.
    protected DStateChangeRequest[] arg0;
    protected DTimestamp arg1;
    protected String arg2;
    // Defaults to 0 when the element is missing.
    protected short arg3;
    protected DTrxInfo arg4;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DStateChangeRequest[] }
     *     
     */
    public DStateChangeRequest[] getArg0() {
        // Returns an empty array for null; otherwise a shallow copy of the references.
        if (arg0 == null) {
            return new DStateChangeRequest[ 0 ] ;
        } else {
            DStateChangeRequest[] ret = new DStateChangeRequest[arg0.length];
            System.arraycopy(arg0, 0, ret, 0, arg0.length);
            return ret;
        }
    }

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public DStateChangeRequest getArg0(int index)
        throws IndexOutOfBoundsException {
        // Null is reported as an out-of-range index, just as an index past the end is.
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg0[index];
    }

    /**
     * Gets the length of the arg0 property.
     * 
     */
    public int getArg0Length() {
        if (arg0 == null) {
            return  0 ;
        } else {
            return arg0 .length;
        }
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(DStateChangeRequest[] values) {
        // Throws on a null argument; the array is copied but the request objects it holds are
        // shared.
        int len = values.length;
        this.arg0 = new DStateChangeRequest[ len ] ;
        for (int i = 0; (i<len); i ++) {
            this.arg0 [ i  ]  = values[i];
        }
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public DStateChangeRequest setArg0(int index, DStateChangeRequest value) {
        // Needs setArg0(DStateChangeRequest[]) first; an index past the current length throws
        // instead of growing the array.
        return this.arg0 [ index  ]  = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     */
    public short getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     */
    public void setArg3(short value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
