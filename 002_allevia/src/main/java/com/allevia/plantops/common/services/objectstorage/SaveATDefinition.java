package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveATDefinition complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveATDefinition", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveATDefinition {

    // JAXB reads and writes these fields directly, so the accessors below are bypassed during
    // binding. Field names must match the propOrder entries. Unlike the long first field in the
    // remove requests, arg0 here is a reference and stays null when its element is absent.
    protected DATDefinition arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    /**
     * Gets the value of the arg0 property.
     *
     * @return
     *      possible object is
     *      {@link DATDefinition }
     *
     *
     */
    public DATDefinition getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value
     *     allowed object is
     *     {@link DATDefinition }
     *
     *
     */
    public void setArg0(DATDefinition value) {
        // Stores the given reference as is. Later changes to that object show up in this request.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return
     *      possible object is
     *      {@link DTimestamp }
     *
     *
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *
     *
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return
     *      possible object is
     *      {@link String }
     *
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
     *
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     *
     * @return
     *      possible object is
     *      {@link DTrxInfo }
     *
     *
     */
    public DTrxInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     *
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *
     *
     */
    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
