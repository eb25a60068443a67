package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for transferUnits complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="transferUnits">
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
@XmlType(name = "transferUnits", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class TransferUnits {

    // These fields are bound directly by field access, so they, not the accessors, define the XML.
    // The propOrder list fixes the element order from arg0 to arg5.
    protected long arg0;
    // Every array entry becomes a separate arg1 element holding a long, as maxOccurs="unbounded"
    // in the schema allows.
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
        // Null is reported as an empty array. Callers always get a copy, so edits to the result do
        // not reach this object.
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
        // Before any array is set, every index throws IndexOutOfBoundsException. After that, an
        // index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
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
        // The values are copied into a new array, so the caller may reuse its own array
        // afterwards. A null argument throws NullPointerException.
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
        // setArg1(long[]) must run first, or this throws NullPointerException. The value returned
        // is the one just written, not the previous one.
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
