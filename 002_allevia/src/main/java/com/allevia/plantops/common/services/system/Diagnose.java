package com.allevia.plantops.common.services.system;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for diagnose complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="diagnose">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 * &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "diagnose", propOrder = {
        "arg0",
        "arg1"
})
public class Diagnose {

    // Optional in the schema, so null when the element is absent from the message.
    protected String arg0;
    // Null until set or unmarshalled; every accessor below treats null as an empty list.
    protected String[] arg1;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setArg0(String value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getArg1() {
        // An absent list reads as a new empty array, never null, so callers can iterate without a
        // check.
        if (arg1 == null) {
            return new String[0];
        }
        // The caller gets a copy, so writing into the returned array leaves this object unchanged.
        final String[] result = new String[arg1.length];
        System.arraycopy(this.arg1, 0, result, 0, arg1.length);
        return result;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getArg1(int idx) {
        // Null is reported as an index error, matching the zero length that getArg1Length gives
        // for it.
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[idx];
    }

    /**
     * Gets the length of the arg1 property.
     *
     */
    public int getArg1Length() {
        if (arg1 == null) {
            return 0;
        }
        return arg1.length;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param values allowed object is
     *               {@link String }
     */
    public void setArg1(String[] values) {
        // Copies into a fresh array so later changes to the caller's array do not leak in; a null
        // argument throws NullPointerException.
        arg1 = new String[values.length];
        for (int i = 0; i < values.length; ++i) {
            arg1[i] = values[i];
        }
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public String setArg1(int idx, String value) {
        // Works only after setArg1(String[]) or unmarshalling has sized the array; it cannot grow
        // the list and fails on null.
        this.arg1[idx] = value;
        return value;
    }

}
