package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for applyTransitionOnPath complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyTransitionOnPath", propOrder = {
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
public class ApplyTransitionOnPath {

    // Each element is written as a separate arg0 entry of type Long; absent entries leave the
    // array null rather than empty.
    @XmlElement(type = Long.class)
    protected long[] arg0;
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected String arg2;
    protected String arg3;
    protected String arg4;
    protected String arg5;
    protected DTimestamp arg6;
    protected String arg7;
    // Primitive short defaults to 0 when the element is missing from the XML.
    protected short arg8;
    protected DTrxInfo arg9;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link long[] }
     *     
     */
    public long[] getArg0() {
        // A null array is reported as empty, and a copy is returned otherwise, so callers changing
        // the result never alter this object.
        if (arg0 == null) {
            return new long[ 0 ] ;
        } else {
            long[] ret = new long[arg0.length];
            System.arraycopy(arg0, 0, ret, 0, arg0.length);
            return ret;
        }
    }

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public long getArg0(int index)
        throws IndexOutOfBoundsException {
        // A null array throws the same exception as an out-of-range index, so callers need not
        // check for null first.
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg0[index];
    }

    /**
     * Gets the length of the arg0 property.
     * 
     */
    public int getArg0Length() {
        if (arg0 == null) {
            return  0 ;
        } else {
            return arg0 .length;
        }
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(long[] values) {
        // A null argument throws NullPointerException; the values are copied, so later changes to
        // the caller's array are not seen here.
        int len = values.length;
        this.arg0 = new long[ len ] ;
        for (int i = 0; (i<len); i ++) {
            // Each value is boxed and then unboxed back into the long array; the stored value is
            // unchanged.
            this.arg0 [ i  ]  = new Long(values[i]);
        }
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public long setArg0(int index, long value) {
        // Throws NullPointerException if no array has been set yet, and
        // ArrayIndexOutOfBoundsException if the index is past the end; this never grows the array.
        return this.arg0 [ index  ]  = new Long(value);
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link long[] }
     *     
     */
    public long[] getArg1() {
        // Same rule as arg0: empty when null, otherwise a copy the caller may change freely.
        if (arg1 == null) {
            return new long[ 0 ] ;
        } else {
            long[] ret = new long[arg1.length];
            System.arraycopy(arg1, 0, ret, 0, arg1.length);
            return ret;
        }
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public long getArg1(int index)
        throws IndexOutOfBoundsException {
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg1[index];
    }

    /**
     * Gets the length of the arg1 property.
     * 
     */
    public int getArg1Length() {
        if (arg1 == null) {
            return  0 ;
        } else {
            return arg1 .length;
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(long[] values) {
        // Throws on null; the values are copied, so the caller's array stays independent of this
        // object.
        int len = values.length;
        this.arg1 = new long[ len ] ;
        for (int i = 0; (i<len); i ++) {
            this.arg1 [ i  ]  = new Long(values[i]);
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public long setArg1(int index, long value) {
        // Needs setArg1(long[]) to have been called first, and cannot extend the array.
        return this.arg1 [ index  ]  = new Long(value);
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
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg5(String value) {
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
