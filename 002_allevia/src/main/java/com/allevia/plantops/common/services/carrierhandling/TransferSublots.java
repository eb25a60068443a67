package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for transferSublots complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="transferSublots">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded"/>
 *         &lt;element name="arg2" type="{}DTimestamp"/>
 *         &lt;element name="arg3" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="arg4" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="arg5" type="{}DTrxInfo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferSublots", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class TransferSublots {

    // Field access is used for XML binding, so these fields, not the getters and setters, decide
    // what is read and written. The propOrder list fixes the element order, arg0 through arg5.
    protected long arg0;
    // Each array entry is written as its own repeated arg1 element holding a long, matching
    // maxOccurs="unbounded" in the schema.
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
     */
    public long[] getArg1() {
        // A null array reads as empty, and the result is always a fresh copy, so changing it
        // leaves this object unchanged.
        if (arg1 == null) {
            return new long[ 0 ];
        }
        long[] retVal = new long[ arg1.length ];
        System.arraycopy(arg1, 0, retVal, 0, arg1.length);
        return retVal;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public long getArg1(int index) {
        // With no array set, every index counts as out of bounds. Otherwise, an index outside 0 to
        // length-1 throws ArrayIndexOutOfBoundsException.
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
            return 0;
        }
        return arg1 .length;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(long[] values) {
        // The caller's array is copied element by element, so later changes to it are not seen
        // here. A null argument throws NullPointerException.
        int len = values.length;
        this.arg1 = new long[ len ];
        for (int i = 0; (i<len); i ++) {
            this.arg1[ i ] = new Long(values[ i ]);
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public long setArg1(int index, long value) {
        // Requires setArg1(long[]) to have been called first, or this throws NullPointerException.
        // It returns the value just stored, not the one it replaced.
        long oldValue = this.arg1[ index ] = new Long(value);
        return oldValue;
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
