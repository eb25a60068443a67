package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addSublotsToWorkCenter complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSublotsToWorkCenter", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class AddSublotsToWorkCenter {

    // JAXB reads and writes these fields directly because of FIELD access, bypassing the accessors
    // below. The copying and null handling in the arg1 methods therefore affect only Java callers,
    // not the XML.
    protected long arg0;
    // Each array entry is marshalled as one repeated arg1 element of type long. A null array
    // produces no arg1 elements.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    // arg0 and arg4 are primitives, so they cannot hold null. An absent element leaves them at 0.
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;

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

    // Returns a copy, so editing the result never changes this object. Returns an empty array
    // rather than null when nothing was set.
    public long[] getArg1() {
        if (arg1 == null) {
            return new long[ 0 ];
        }
        long[] retVal = new long[ arg1.length ];
        java.lang.System.arraycopy(this.arg1, 0, retVal, 0, this.arg1.length);
        return retVal;
    }

    // Throws IndexOutOfBoundsException when nothing was set. An idx outside the stored array
    // throws ArrayIndexOutOfBoundsException.
    public long getArg1(int idx) {
        if (arg1 == null) {
            throw new java.lang.IndexOutOfBoundsException();
        }
        return this.arg1[ idx ];
    }

    // Reports 0 both for an unset array and for an empty one.
    public int getArg1Length() {
        if (arg1 == null) {
            return 0;
        }
        return arg1.length;
    }

    // param must not be null. The values are copied into a new array, so later changes to param do
    // not reach this object.
    public void setArg1(long[] param) {
        int length = param.length;
        arg1 = new long[ length ];

        for (int i = 0; i
            < length; i++) {
            arg1[ i ] = new Long(param[ i ]);
        }
    }

    /**
     * Sets one element of the arg1 array and returns the stored value.
     */
    public long setArg1(int i, long _long) {
        // Requires an array already stored through setArg1(long[]). It cannot grow the array; i
        // must be below getArg1Length().
        return this.arg1[ i ] = _long;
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

}
