package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, not accessors, are read and written during XML binding, so the copying in the arg1
 * accessors applies only to Java callers. propOrder fixes the sequence arg0 to arg8, and
 * reordering it changes the message layout.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removePalletsFromPalletWithTransition", propOrder = {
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
public class RemovePalletsFromPalletWithTransition {

    // Primitive, so an absent element leaves 0 rather than null.
    protected long arg0;
    // Each array value is written as its own repeated arg1 element.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    // Primitive short: defaults to 0 and holds only -32768 to 32767.
    protected short arg4;
    protected DTrxInfo arg5;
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
     * Gets the value of the arg1 property.
     * 
     */
    public long[] getArg1() {
        // A null array reads as empty, so callers cannot tell null from zero length.
        if (arg1 == null) {
            return new long[ 0 ] ;
        } else {
            // Returns a copy, so changing the result never touches this object.
            long[] retValue = new long[ arg1.length ] ;
            System.arraycopy( this.arg1, 0, retValue, 0, this.arg1.length ) ;
            return retValue;
        }
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public long getArg1(int idx) {
        // Null counts as length 0, so every index fails here. An index outside an existing array
        // throws ArrayIndexOutOfBoundsException.
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg1[idx];
        }
    }

    /**
     * Gets the length of the arg1 property.
     * 
     */
    public int getArg1Length() {
        if (arg1 == null) {
            return  0 ;
        } else {
            return this.arg1.length;
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(long[] values) {
        // Copies element by element, so later changes to the caller's array are not seen here. A
        // null argument throws NullPointerException.
        int len = values.length;
        this.arg1 = new long[len];
        for (int i = 0; i < len; i++) {
            this.arg1[i] = new Long( values[i] ) ;
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public long setArg1(int idx, long value) {
        // Needs arg1 already set and idx in range. Returns the value stored.
        return this.arg1[idx] = new Long( value );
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
