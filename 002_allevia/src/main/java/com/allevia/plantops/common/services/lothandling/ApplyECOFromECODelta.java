package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DECODelta;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for applyECOFromECODelta complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromECODelta", propOrder = {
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
public class ApplyECOFromECODelta {

    // propOrder fixes the element order from arg0 to arg8. It names fields, so adding, removing or
    // renaming a field means editing that list as well.
    protected long arg0;
    // This class keeps its own array. setArg1 copies the caller's array and getArg1 returns a
    // fresh copy, so writing into either array never reaches the other. The DECODelta objects
    // themselves are shared.
    protected DECODelta[] arg1;
    protected String arg2;
    protected String arg3;
    // Primitive fields cannot be null. When unset, arg0 and arg4 read as 0 and arg5 reads as
    // false.
    protected short arg4;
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
     * <p>
     * Returns a copy of the array, or an empty array if it is not set.
     *
     */
    public DECODelta[] getArg1() {
        // Never returns null. An unset arg1 and an empty arg1 both give an empty array here and a
        // length of 0 from getArg1Length.
        if (arg1 == null) {
            return new DECODelta[ 0 ] ;
        }
        DECODelta[] tmpArg1 = new DECODelta[arg1.length];
        System.arraycopy(arg1, 0, tmpArg1, 0, arg1.length);
        return tmpArg1;
    }

    // Unlike getArg1(), this throws when arg1 is unset. An index outside the array throws
    // ArrayIndexOutOfBoundsException.
    public DECODelta getArg1(int idx) {
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return (this.arg1[idx]);
    }

    public int getArg1Length() {
        if (arg1 == null) {
            return  0 ;
        }
        return this.arg1.length;
    }

    public void setArg1(DECODelta[] values) {
        // A null argument throws NullPointerException, so this setter cannot put arg1 back to
        // null. Passing an empty array gives the same reads as unset.
        int len = values.length;
        this.arg1 = new DECODelta[len];
        for (int i = 0; (i<len); i ++) {
            this.arg1[i] = values[i];
        }
    }

    // Requires setArg1(DECODelta[]) first, because on an unset array this throws
    // NullPointerException. It replaces an existing slot and cannot grow the array.
    public DECODelta setArg1(int idx, DECODelta value) {
        this.arg1[idx] = value;
        return (value);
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
