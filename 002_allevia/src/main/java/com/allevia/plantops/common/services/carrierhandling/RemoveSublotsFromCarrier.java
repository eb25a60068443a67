package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeSublotsFromCarrier complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeSublotsFromCarrier">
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
@XmlType(name = "removeSublotsFromCarrier", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class RemoveSublotsFromCarrier {

    // Field access means JAXB fills these fields directly, skipping the setters below on
    // unmarshal. propOrder fixes the order arg0 to arg5. arg0 is required and reads 0 when absent.
    protected long arg0;
    // Each array entry is written as its own repeated arg1 element, boxed to Long; a null or empty
    // array writes none, which minOccurs="0" allows.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    // An xs:short, limited to -32768 to 32767; it defaults to 0.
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
        // A null array reads as empty, so callers need no null check; the result is a copy, so
        // writing to it leaves this object unchanged.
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
        // When set, an idx outside 0 to length-1 throws ArrayIndexOutOfBoundsException, a
        // subclass, so catching IndexOutOfBoundsException covers both cases. With arg1 {5, 7},
        // getArg1Length() is 2 and getArg1(1) is 7.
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
        // values must not be null. Entries are copied into a fresh array, so later changes to the
        // caller's array do not show here.
        int len = values.length;
        this.arg1 = new long[len];
        for (int i = 0; i < len; i++) {
            this.arg1[i] = new Long(values[i]);
        }
    }

    public long setArg1(int idx, long value) {
        // Needs arg1 already set and idx in range, else NullPointerException or
        // ArrayIndexOutOfBoundsException; returns the stored value.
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
