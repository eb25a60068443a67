package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DBatch;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for transferSublotsVersion2 complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferSublotsVersion2", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7",
    "arg8",
    "arg9"
})
public class TransferSublotsVersion2 {

    // FIELD access makes JAXB use these fields rather than the accessors. The propOrder list sets
    // the element order arg0 to arg9, independent of the order of these declarations.
    protected DBatch arg0;
    protected DTransferSublotInfo[] arg1;
    protected String arg2;
    protected DMeasuredValue arg3;
    // arg4, arg5 and arg8 are primitives, so each defaults to 0 when its element is missing. Zero
    // therefore cannot be told apart from an omitted value.
    protected long arg4;
    protected short arg5;
    protected DTimestamp arg6;
    protected String arg7;
    protected short arg8;
    protected DTrxInfo arg9;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DBatch }
     *     
     */
    public DBatch getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBatch }
     *     
     */
    public void setArg0(DBatch value) {
        this.arg0 = value;
    }

    /**
     * Returns a copy of the arg1 array, or an empty array if it is not set.
     */
    public DTransferSublotInfo[] getArg1() {
        // When arg1 was never set this returns a new empty array, never null. A missing list and
        // an empty one read the same.
        if (arg1 == null) {
            return new DTransferSublotInfo[ 0 ] ;
        }
        // A shallow copy: changing the returned array leaves arg1 unchanged, while each
        // DTransferSublotInfo element is still the same object held here.
        DTransferSublotInfo[] ret = new DTransferSublotInfo[arg1.length];
        System.arraycopy(arg1, 0, ret, 0, arg1.length);
        return ret;
    }

    // An unset array throws IndexOutOfBoundsException. An out-of-range index on a set array throws
    // ArrayIndexOutOfBoundsException, which is a subclass of the same exception.
    public DTransferSublotInfo getArg1(int i) {
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[i];
    }

    // Returns 0 for an unset array, the same length getArg1() reports through its empty array.
    public int getArg1Length() {
        if (arg1 == null) {
            return 0;
        }
        return arg1.length;
    }

    public void setArg1(DTransferSublotInfo[] v) {
        // A null argument throws NullPointerException here, so arg1 cannot be reset to unset
        // through this method. An empty array stores zero entries.
        int _len = v.length;
        // Copies into a new array so the caller's array can be changed afterwards without
        // affecting arg1. The elements are not cloned.
        arg1 = new DTransferSublotInfo[_len];
        for (int _i = 0; _i<_len; _i ++) {
            arg1[_i] = v[_i];
        }
    }

    /**
     * Stores the element at the given index and returns the stored value.
     */
    public DTransferSublotInfo setArg1(int i, DTransferSublotInfo v) {
        // Replaces one entry in place. This needs arg1 already set and 0 <= i < length, so with
        // four entries i may be 0 to 3; otherwise an exception is thrown.
        arg1[i] = v;
        return v;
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
     *     {@link DMeasuredValue }
     *     
     */
    public DMeasuredValue getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DMeasuredValue }
     *     
     */
    public void setArg3(DMeasuredValue value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     */
    public long getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     */
    public void setArg4(long value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     * 
     */
    public short getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     */
    public void setArg5(short value) {
        this.arg5 = value;
    }

    /**
     * Gets the value of the arg6 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg6(DTimestamp value) {
        this.arg6 = value;
    }

    /**
     * Gets the value of the arg7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg7() {
        return arg7;
    }

    /**
     * Sets the value of the arg7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg7(String value) {
        this.arg7 = value;
    }

    /**
     * Gets the value of the arg8 property.
     * 
     */
    public short getArg8() {
        return arg8;
    }

    /**
     * Sets the value of the arg8 property.
     * 
     */
    public void setArg8(short value) {
        this.arg8 = value;
    }

    /**
     * Gets the value of the arg9 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg9() {
        return arg9;
    }

    /**
     * Sets the value of the arg9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg9(DTrxInfo value) {
        this.arg9 = value;
    }

}
