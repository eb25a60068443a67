package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for removeCarrier complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeCarrier", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class RemoveCarrier {

    // Primitive long, so it is always sent and becomes 0 when missing from the XML.
    protected long arg0;
    // arg1 to arg3 are references; any left null is left out of the marshalled request.
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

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
        // No null is possible here, so 0 is the only default.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return
     *     possible object is
     *     {@link DTimestamp }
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
     */
    public void setArg1(DTimestamp value) {
        // Null is accepted and just drops the element from the request.
        this.arg1 = value;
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
        // Null is accepted and just drops the element.
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     *
     * @return
     *     possible object is
     *     {@link DTrxInfo }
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
     */
    public void setArg3(DTrxInfo value) {
        // Null is accepted and just drops the element.
        this.arg3 = value;
    }

}
