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
 * <p>Java class for transferSublots complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferSublots", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7",
    "arg8"
})
public class TransferSublots {

    // FIELD access binds these fields directly, and propOrder fixes the element order arg0 to
    // arg8. Reordering the field declarations does not change the XML, but editing propOrder does.
    protected DBatch arg0;
    protected DTransferSublotInfo[] arg1;
    protected String arg2;
    protected DMeasuredValue arg3;
    // The primitives arg4 and arg7 default to 0 when their elements are absent, so a zero also
    // stands for "not sent".
    protected long arg4;
    protected DTimestamp arg5;
    protected String arg6;
    protected short arg7;
    protected DTrxInfo arg8;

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
        // An unset array reads as empty here, so callers cannot tell a missing list from an empty
        // one.
        if (arg1 == null) {
            return new DTransferSublotInfo[ 0 ] ;
        }
        // Returns a shallow copy. Resizing or replacing entries in the result leaves arg1
        // untouched, but the DTransferSublotInfo objects themselves are shared.
        DTransferSublotInfo[] ret = new DTransferSublotInfo[arg1.length];
        System.arraycopy(arg1, 0, ret, 0, arg1.length);
        return ret;
    }

    // An unset array throws IndexOutOfBoundsException. An index outside 0 to length minus 1 throws
    // ArrayIndexOutOfBoundsException, a subclass, so one catch covers both cases.
    public DTransferSublotInfo getArg1(int i) {
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[i];
    }

    // Reports 0 for an unset array, which matches getArg1() returning an empty array.
    public int getArg1Length() {
        if (arg1 == null) {
            return 0;
        }
        return arg1.length;
    }

    public void setArg1(DTransferSublotInfo[] v) {
        // Passing null throws NullPointerException at this line. To store no entries, pass an
        // empty array, which sets arg1 to length 0.
        int _len = v.length;
        // Copies into a fresh array so later edits to the caller's array do not reach arg1. The
        // elements are shared, not cloned.
        arg1 = new DTransferSublotInfo[_len];
        for (int _i = 0; _i<_len; _i ++) {
            arg1[_i] = v[_i];
        }
    }

    /**
     * Stores the element at the given index and returns the stored value.
     */
    public DTransferSublotInfo setArg1(int i, DTransferSublotInfo v) {
        // Writes in place and never grows the array. arg1 must already be set, otherwise this
        // throws NullPointerException, and i must be below its length, for example 0 to 2 for
        // three entries.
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
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg5(DTimestamp value) {
        this.arg5 = value;
    }

    /**
     * Gets the value of the arg6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg6(String value) {
        this.arg6 = value;
    }

    /**
     * Gets the value of the arg7 property.
     * 
     */
    public short getArg7() {
        return arg7;
    }

    /**
     * Sets the value of the arg7 property.
     * 
     */
    public void setArg7(short value) {
        this.arg7 = value;
    }

    /**
     * Gets the value of the arg8 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg8() {
        return arg8;
    }

    /**
     * Sets the value of the arg8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg8(DTrxInfo value) {
        this.arg8 = value;
    }

}
