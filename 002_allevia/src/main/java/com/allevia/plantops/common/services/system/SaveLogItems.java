package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DLogItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveLogItems complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLogItems", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveLogItems {

    // Stays null until set; getArg0 and getArg0Length treat null as empty.
    protected DLogItem[] arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    /**
     * Gets a copy of the arg0 array, or an empty array when it is not set.
     * 
     */
    public DLogItem[] getArg0() {
        // Unset arrays come back as a fresh zero-length array rather than null.
        if (arg0 == null) {
            return new DLogItem[0];
        } else {
        	// Copies the array so callers cannot change this object's contents through the result;
        	// the items themselves are shared.
        	DLogItem[] ret =  new DLogItem[arg0.length];
        	System.arraycopy(arg0, 0, ret, 0, arg0.length);
        	return ret;
        }
    }

    
    // Throws IndexOutOfBoundsException for any index when no array is set.
    public DLogItem getArg0(int idx) {
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg0[idx];
        }
    }

    // Returns 0 for an unset array, consistent with getArg0.
    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        } else {
            return this.arg0.length;
        }
    }

    public void setArg0(DLogItem[] arg0) {
        // A null argument throws NullPointerException here.
        int arg0Length = arg0.length;
        // A new array keeps later edits to the caller's array from affecting this request.
        this.arg0 = new DLogItem[arg0Length];
        for (int i = 0; i < arg0Length; ++i) {
            this.arg0[i] = arg0[i];
        }
    }

    // Only replaces an element of an existing array; it needs arg0 set and idx in range.
    public DLogItem setArg0(int idx, DLogItem value) {
        this.arg0[idx] = value;
        return value;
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
        // Stores the reference as given; no copy is made.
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
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
