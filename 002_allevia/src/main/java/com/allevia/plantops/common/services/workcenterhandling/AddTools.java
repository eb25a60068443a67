package com.allevia.plantops.common.services.workcenterhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper marshalled in propOrder sequence arg0 to arg6; arg1 becomes one repeated element
 * per array entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addTools", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6"
})
public class AddTools {

    protected long arg0;
    // Each entry is written as its own xs:long element, and a null array produces no elements at
    // all.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected boolean arg2;
    protected DTimestamp arg3;
    protected String arg4;
    protected short arg5;
    protected DTrxInfo arg6;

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
     * @return
     *     possible object is
     *     long[]
     */
    public long[] getArg1() {
        // Never returns null: an unset array reads as empty, and callers always get a copy, so
        // changes to the result do not reach this object.
        if (arg1 == null)
            return new long[0];
        
        long[] copy = new long[arg1.length];
	System.arraycopy(arg1, 0, copy, 0, arg1.length);
        return copy;
    }

    /**
     * Gets the value of the item at a given index of the arg1 property.
     * 
     */
    public long getArg1(int index) {
        // An unset array counts as length zero, so every index is out of bounds.
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return arg1[index];
        }
    }

    
    // Returns 0 while arg1 is unset, which matches the empty array from getArg1().
    public int getArg1Length() {
        if (arg1 == null) {
            return 0;
        } else {
            return this.arg1.length;
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     long[]
     */
    public void setArg1(long[] value) {
        // Stores a copy so later changes to the caller's array are not seen here; value must not
        // be null, or a NullPointerException is thrown.
        long[] copy = new long[value.length];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new Long(value[i]);
        }
        this.arg1 = copy;    
    }

    // Writes in place with no copy; arg1 must already be set and index must be in range, or a
    // NullPointerException or ArrayIndexOutOfBoundsException follows.
    public long setArg1(int index, long value) {
        return this.arg1[index] = new Long(value);
    }

    /**
     * Gets the value of the arg2 property.
     * 
     */
    public boolean isArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     */
    public void setArg2(boolean value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg3(DTimestamp value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg4(String value) {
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
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg6(DTrxInfo value) {
        this.arg6 = value;
    }

}
