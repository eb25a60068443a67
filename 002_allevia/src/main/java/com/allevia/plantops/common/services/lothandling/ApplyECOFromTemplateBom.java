package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for applyECOFromTemplateBom complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromTemplateBom", propOrder = {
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
public class ApplyECOFromTemplateBom {

    // propOrder fixes the element order from arg0 to arg8. arg0 and arg1 are primitives, so they
    // read as 0 when unset and can never be null.
    protected long arg0;
    protected long arg1;
    // Declares Long as the item type for this long[] field. The array is bound as one repeated
    // element per entry, and arg3 is bound the same way.
    @XmlElement(type = Long.class)
    protected long[] arg2;
    @XmlElement(type = Long.class)
    protected long[] arg3;
    // Booleans cannot be null. When unset, arg4 and arg5 read as false.
    protected boolean arg4;
    protected boolean arg5;
    protected DTimestamp arg6;
    protected String arg7;
    protected DTrxInfo arg8;

    /**
     * Gets the value of the arg0 property.
     *
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     */
    public long getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     */
    public void setArg1(long value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * <p>
     * Returns a copy of the array, or an empty array if it is not set.
     *
     */
    public long[] getArg2() {
        // Returns a copy, so editing the result does not change arg2. An unset arg2 gives an empty
        // array.
        if (arg2 == null) {
            return new long[ 0 ] ;
        }
        long[] tmpArg2 = new long[arg2.length];
        System.arraycopy(arg2, 0, tmpArg2, 0, arg2.length);
        return tmpArg2;
    }

    // Throws IndexOutOfBoundsException when arg2 is unset. An index past the end throws
    // ArrayIndexOutOfBoundsException.
    public long getArg2(int idx) {
        if (arg2 == null) {
            throw new IndexOutOfBoundsException();
        }
        return (this.arg2[idx]);
    }

    public int getArg2Length() {
        if (arg2 == null) {
            return  0 ;
        }
        return this.arg2.length;
    }

    // values must not be null. The longs are copied, so the caller's array and arg2 are fully
    // independent afterwards.
    public void setArg2(long[] values) {
        int len = values.length;
        this.arg2 = new long[len];
        for (int i = 0; (i<len); i ++) {
            this.arg2[i] = values[i];
        }
    }

    // The assignment expression returns the stored value. arg2 must already be set, and the array
    // cannot be extended this way.
    public long setArg2(int idx, long value) {
        return (this.arg2[idx] = value);
    }

    /**
     * Gets the value of the arg3 property.
     *
     * <p>
     * Returns a copy of the array, or an empty array if it is not set.
     *
     */
    public long[] getArg3() {
        // Same rules as getArg2: returns a copy, and an empty array when unset.
        if (arg3 == null) {
            return new long[ 0 ] ;
        }
        long[] tmpArg3 = new long[arg3.length];
        System.arraycopy(arg3, 0, tmpArg3, 0, arg3.length);
        return tmpArg3;
    }

    public long getArg3(int idx) {
        if (arg3 == null) {
            throw new IndexOutOfBoundsException();
        }
        return (this.arg3[idx]);
    }

    public int getArg3Length() {
        if (arg3 == null) {
            return  0 ;
        }
        return this.arg3.length;
    }

    // A null argument throws NullPointerException. The values are copied one by one into a new
    // array.
    public void setArg3(long[] values) {
        int len = values.length;
        this.arg3 = new long[len];
        for (int i = 0; (i<len); i ++) {
            this.arg3[i] = values[i];
        }
    }

    // Throws NullPointerException while arg3 is unset. It replaces one existing slot only.
    public long setArg3(int idx, long value) {
        return (this.arg3[idx] = value);
    }

    /**
     * Gets the value of the arg4 property.
     *
     */
    public boolean isArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     *
     */
    public void setArg4(boolean value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     *
     */
    public boolean isArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     *
     */
    public void setArg5(boolean value) {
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
