package com.allevia.plantops.common.services.workcenterhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeTools complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeTools">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="arg2" type="{workcenterhandling.services.common.plantops.allevia.com}dTimestamp" minOccurs="0"/>
 *         &lt;element name="arg3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arg4" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="arg5" type="{workcenterhandling.services.common.plantops.allevia.com}dTrxInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeTools", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class RemoveTools {

    // arg0 is a required xsd:long held as a primitive, so an unset value is sent as 0. arg4 is
    // optional in the schema but also primitive, so it can never be absent and is written as 0 by
    // default.
    protected long arg0;
    // type=Long.class maps each entry to one xsd:long element. arg1 may repeat zero or more times,
    // and the field stays null until it is set.
    @XmlElement(type = Long.class)
    protected long[] arg1;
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

    /**
     * Gets the value of the arg1 property.
     * 
     * 
     */
    public long[] getArg1() {
        // This returns a fresh copy, so changes to the result never reach arg1. A null field
        // yields an empty array, never null.
        if (arg1 == null) {
            return new long[ 0 ] ;
        }
        long[] retValue = new long[arg1.length];
        System.arraycopy(arg1, 0, retValue, 0, arg1.length);
        return retValue;
    }

    /**
     * 
     * 
     * @param idx
     * @throws IndexOutOfBoundsException
     *     if the index is out of range (idx < 0 || idx >= getArg1Length())
     */
    public long getArg1(int idx) {
        // An unset array throws here as well. A bad index on a set array throws
        // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException.
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg1[idx];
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

     * 
     */
    public void setArg1(long[] values) {
        // values must not be null: its length is read first, which throws NullPointerException.
        // The entries are copied, so later changes to the caller's array do not affect arg1.
        int len = values.length;
        arg1 = new long[len];
        for (int i = 0; i < len; i++) {
            this.arg1[i] = values[i];
        }
    }

    /**
     * 
     * 
     * @param idx
     * @throws IndexOutOfBoundsException
     *     if the index is out of range (idx < 0 || idx >= getArg1Length())
     */
    public long setArg1(int idx, long value) {
        // Unlike getArg1(int), this has no null check, so before setArg1(long[]) it throws
        // NullPointerException. The array is never grown, so idx must stay below getArg1Length().
        return this.arg1[idx] = value;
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
