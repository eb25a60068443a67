package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveATRows3 complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveATRows3", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class SaveATRows3 {

    // FIELD access binds these fields directly, and propOrder fixes their XML order as arg0
    // through arg5. A renamed or reordered field must be changed in propOrder too.
    protected DATRow[] arg0;
    protected String arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected DTrxInfo arg4;
    // As a primitive short, this reads 0 until set and cannot show an absent value.
    protected short arg5;

    /**
     * Gets a copy of the arg0 property.
     * 
     */
    public DATRow[] getArg0() {
        // A null array is reported as an empty one, so this getter never returns null.
        if (arg0 == null) {
            return new DATRow[ 0 ] ;
        }
        // Returns a copy of the array, so writing into the result leaves the stored array
        // unchanged. The DATRow objects themselves are shared.
        DATRow[] retVal = new DATRow[ this.arg0.length ] ;
        System.arraycopy(this.arg0, 0, retVal, 0, this.arg0.length);
        return retVal;
    }

    public DATRow getArg0(int idx) {
        // Unlike the length getter, a null array throws here instead of reading as empty. An index
        // outside the array throws ArrayIndexOutOfBoundsException.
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
        // values must not be null, or this throws NullPointerException. The array is copied, so
        // later edits to values do not reach this object.
        int len = values.length;
        this.arg0 = new DATRow[ len ];
        for (int i = 0; (i<len); i ++) {
            this.arg0[i] = values[i];
        }
    }

    public DATRow setArg0(int idx, DATRow value) {
        // Writes in place and never grows the array. The array must already be set, and idx must
        // be below its length.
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

}
