package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addSublotsToPalletWithTransition complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSublotsToPalletWithTransition", propOrder = {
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
public class AddSublotsToPalletWithTransition {

    // Fields map one-to-one onto the arg0 to arg8 elements, in the order fixed by propOrder. With
    // field access, JAXB reads and writes these fields directly, so the array copying in the
    // accessors below does not apply during marshalling.
    protected long arg0;
    // Each arg1 entry maps to its own element of type Long. An unset arg1 reads as an empty array
    // and a length of 0 through the accessors.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;
    // arg6, arg7 and arg8 stay null until set. By default JAXB leaves a null field out of the XML.
    protected String arg6;
    protected String arg7;
    protected DSTAInstance arg8;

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
     * Gets a copy of the arg1 values; an empty array when none are set.
     */
    public long[] getArg1() {
        // Returns a copy, so callers cannot change arg1 through the result. With {5, 7} stored,
        // the result is a new array {5, 7}.
        if (arg1 == null) {
            return new long[ 0 ];
        }
        long[] result = new long[ arg1.length ];
        System.arraycopy(arg1, 0, result, 0, arg1.length);
        return result;
    }

    public long getArg1(int index) {
        if (arg1 == null) {
            // An unset arg1 throws IndexOutOfBoundsException here, the same family as an
            // out-of-range index on a set array.
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[ index ];
    }

    public int getArg1Length() {
        // Use this rather than getArg1().length to read the size without copying the array.
        if (arg1 == null) {
            return 0;
        }
        return arg1.length;
    }

    public void setArg1(long[] values) {
        // values must not be null, because values.length throws NullPointerException. The entries
        // go into a fresh array, so later changes to the caller's array do not reach arg1.
        int len = values.length;
        this.arg1 = new long[ len ];
        for (int i = 0; i < len; i++) {
            this.arg1[ i ] = new Long(values[ i ]);
        }
    }

    public long setArg1(int index, long value) {
        // arg1 must already be set and index must be in range. With arg1 null this throws
        // NullPointerException, not IndexOutOfBoundsException. Returns the value just stored.
        this.arg1[ index ] = new Long(value);
        return value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg2(DTimestamp value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg3(String value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     */
    public short getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     */
    public void setArg4(short value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg5(DTrxInfo value) {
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
     *     {@link DSTAInstance }
     *     
     */
    public DSTAInstance getArg8() {
        return arg8;
    }

    /**
     * Sets the value of the arg8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSTAInstance }
     *     
     */
    public void setArg8(DSTAInstance value) {
        this.arg8 = value;
    }

}
