package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removePalletsFromPallet complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removePalletsFromPallet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded"/>
 *         &lt;element name="arg2" type="DTimestamp" minOccurs="0"/>
 *         &lt;element name="arg3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arg4" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="arg5" type="DTrxInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removePalletsFromPallet", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class RemovePalletsFromPallet {

    protected long arg0;
    // Each array entry is written as its own repeated arg1 element, matching maxOccurs="unbounded"
    // in the schema above. JAXB reads the field directly, not through the accessors below.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    // Primitive short, so it is required on the wire and defaults to 0 when absent.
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
     * @return
     *     possible object is
     *     long[]
     */
    public long[] getArg1() {
        // Never returns null. An unset array reads as empty, which matches getArg1Length returning
        // 0.
        if (arg1 == null) {
            return new long[ 0 ] ;
        } else {
            // Returns a copy, so writes to the returned array do not change this object.
            long[] retVal = new long[ arg1 .length ] ;
            System.arraycopy(arg1, 0, retVal, 0, arg1 .length);
            return retVal;
        }
    }

    /**
     * Gets the value of the specified indexed property.
     * 
     */
    public long getArg1(int i) {
        // An unset array throws IndexOutOfBoundsException rather than NullPointerException; an
        // index outside a set array throws ArrayIndexOutOfBoundsException.
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return arg1[ i ] ;
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param values
     *     allowed object is
     *     long[]
     */
    public void setArg1(long[] values) {
        // A null argument throws NullPointerException here; there is no null check.
        int len = values.length;
        // Copies into a new array, so later changes to the caller's array are not seen here. An
        // empty input gives an empty array, not null.
        this.arg1 = (new long[len]);
        for (int i = 0; (i<len); i ++) {
            // The value is boxed and then unboxed, so the stored number is the same as the input,
            // for example 42L stays 42L.
            this.arg1[i] = new Long(values[i]);
        }
    }

    /**
     * Sets the value of the specified indexed property.
     * 
     */
    public long setArg1(int i, long value) {
        // Writes into the existing array without growing it. It throws NullPointerException if the
        // array was never set and ArrayIndexOutOfBoundsException for an index outside its length.
        // It returns the value stored.
        return this.arg1[i] = new Long(value);
    }

    /**
     * Gets the number of values for the arg1 property.
     * 
     */
    public int getArg1Length() {
        // Reports 0 when the array is unset, in line with getArg1 returning an empty array.
        if (arg1 == null) {
            return  0;
        } else {
            return arg1 .length;
        }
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
