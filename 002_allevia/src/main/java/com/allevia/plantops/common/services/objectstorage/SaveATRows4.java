package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveATRows4 complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveATRows4", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6"
})
public class SaveATRows4 {

    // FIELD access binds these fields directly, and propOrder fixes their XML order as arg0
    // through arg6. Any rename or reorder must be matched there.
    protected DATRow[] arg0;
    protected String arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected DTrxInfo arg4;
    // As a primitive short, this reads 0 until set.
    protected short arg5;
    // As a primitive boolean, this is false until set. Its getter is isArg6, following the boolean
    // property naming rule.
    protected boolean arg6;

    /**
     * Gets a copy of the arg0 property.
     * 
     */
    public DATRow[] getArg0() {
        // A null array reads as empty, so callers never receive null.
        if (arg0 == null) {
            return new DATRow[ 0 ] ;
        }
        // Hands back a copy of the array; the DATRow elements are still the stored objects.
        DATRow[] retVal = new DATRow[ this.arg0.length ] ;
        System.arraycopy(this.arg0, 0, retVal, 0, this.arg0.length);
        return retVal;
    }

    public DATRow getArg0(int idx) {
        // With no array set, this throws IndexOutOfBoundsException even though the length getter
        // reports 0.
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0[idx];
    }

    public int getArg0Length() {
        if (arg0 == null) {
            return  0;
        }
        return this.arg0.length;
    }

    public void setArg0(DATRow[] values) {
        // values must not be null. The stored array is a fresh copy, independent of the caller's
        // array.
        int len = values.length;
        this.arg0 = new DATRow[ len ];
        for (int i = 0; (i<len); i ++) {
            this.arg0[i] = values[i];
        }
    }

    public DATRow setArg0(int idx, DATRow value) {
        // The array must already be set and idx in range; the array is never resized.
        this.arg0[idx] = value;
        return (value);
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg1(String value) {
        this.arg1 = value;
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
     */
    public boolean isArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     * 
     */
    public void setArg6(boolean value) {
        this.arg6 = value;
    }

}
