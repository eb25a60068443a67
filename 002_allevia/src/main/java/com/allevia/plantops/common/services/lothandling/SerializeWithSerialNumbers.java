package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field like the other request types. propOrder writes arg0 to arg7 in that order. arg2
 * is bound as the raw array, so the copying accessors below do not affect marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serializeWithSerialNumbers", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7"
})
public class SerializeWithSerialNumbers {

    // Primitive fields such as arg0, arg1, arg3 and arg6 cannot be null. An absent element leaves
    // them at 0 or false.
    protected long arg0;
    protected boolean arg1;
    // Each entry becomes one repeated arg2 element. A null array writes none, and an absent
    // element leaves the field null, hence the null checks below.
    protected String[] arg2;
    protected boolean arg3;
    protected DTimestamp arg4;
    protected String arg5;
    protected short arg6;
    protected DTrxInfo arg7;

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
    public boolean isArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(boolean value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     */
    public String[] getArg2() {
    	// Never returns null: a missing array reads as empty. The result is a copy, so changes by
    	// the caller do not reach this object.
    	if(arg2 == null) {
    		return new String[0];
    	}
    	String[] result = new String[arg2.length];
    	System.arraycopy(arg2, 0, result, 0, arg2.length);
        return result;
    }
    public String getArg2(int idx) {
    	if(arg2 == null) {
    		// A null array reports IndexOutOfBoundsException, the same family an out-of-range idx
    		// raises on a set array.
    		throw new java.lang.IndexOutOfBoundsException();
    	}
    	return arg2[idx];
    }
    public int getArg2Length() {
    	if(arg2 == null) {
    		return 0;
    	}
    	return arg2.length;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     */
    public void setArg2(String[] value) {
    	// Requires a non-null array, since value.length is read first. The elements are copied, so
    	// later edits to the caller's array do not show here.
    	int len2 = value.length;
    	arg2 = new String[len2];
    	for(int i=0;i<len2;i++) {
    		this.arg2[i] = value[i];
    	}
    }
    // Writes into the existing array, so arg2 must already be set and idx within its length.
    // Returns the value stored.
    public java.lang.String setArg2(int idx, java.lang.String value) {
    	this.arg2[idx] = value;
    	return value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     */
    public boolean isArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     */
    public void setArg3(boolean value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg4(DTimestamp value) {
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
     */
    public short getArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     * 
     */
    public void setArg6(short value) {
        this.arg6 = value;
    }

    /**
     * Gets the value of the arg7 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg7() {
        return arg7;
    }

    /**
     * Sets the value of the arg7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg7(DTrxInfo value) {
        this.arg7 = value;
    }

}
