package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeSublotsFromConnection complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeSublotsFromConnection">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="arg2" type="dTimestamp" minOccurs="0"/>
 *         &lt;element name="arg3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arg4" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="arg5" type="dTrxInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSublotsFromConnection", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class RemoveSublotsFromConnection {

    // Under field access JAXB writes these fields itself and never calls the setters while
    // unmarshalling. propOrder sets the element order arg0 to arg5 and must name each field
    // exactly. arg0 is required and defaults to 0.
    protected long arg0;
    // One repeated arg1 element per entry, each boxed to Long; with a null or empty array nothing
    // is written, as minOccurs="0" permits.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    // Limited to the xs:short range -32768 to 32767; 0 unless set.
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
     * Gets a copy of the arg1 values, or an empty array when none are set.
     * 
     */
    public long[] getArg1() {
        // Null is reported as an empty array. The returned array is a copy, so changes to it never
        // reach this object.
        if (arg1 == null) {
            return new long[0];
        } else {
            long[] result = new long[arg1.length];
            System.arraycopy(this.arg1, 0, result, 0, arg1.length);
            return result;
        }
    }

    /**
     * Gets one of the arg1 values; throws IndexOutOfBoundsException when none are set.
     * 
     */
    public long getArg1(int idx) {
        // An idx outside 0 to length-1 throws ArrayIndexOutOfBoundsException, which is also an
        // IndexOutOfBoundsException. For arg1 {3, 8, 9}, getArg1Length() returns 3 and getArg1(2)
        // returns 9.
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[idx];
    }

    /**
     * Gets the number of arg1 values.
     * 
     */
    public int getArg1Length() {
        if (arg1 == null) {
            return  0;
        } else {
            return arg1 .length;
        }
    }

    public void setArg1(long[] values) {
        // A null values array throws NullPointerException. The entries are copied, so the caller
        // may reuse its array without affecting this object.
        int len = values.length;
        this.arg1 = new long[len];
        for (int i = 0; i < len; i++) {
            this.arg1[i] = new Long(values[i]);
        }
    }

    public long setArg1(int idx, long value) {
        // Only works after arg1 has been set and with idx in range; otherwise it throws
        // NullPointerException or ArrayIndexOutOfBoundsException. Returns the value written.
        return this.arg1[idx] = new Long(value);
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
