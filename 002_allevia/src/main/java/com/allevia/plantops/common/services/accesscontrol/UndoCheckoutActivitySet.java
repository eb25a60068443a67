package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for undoCheckoutActivitySet complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutActivitySet", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class UndoCheckoutActivitySet {

    // With field access these names are the element names arg0, arg1 and arg2, sent in propOrder's
    // sequence; a renamed field changes the message and must be renamed in propOrder too.
    protected long arg0;
    // Missing arg1 or arg2 elements leave nulls, but arg0 is a primitive long, so a missing
    // element and an explicit 0 look the same.
    protected DTimestamp arg1;
    protected DTrxInfo arg2;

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
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg2(DTrxInfo value) {
        this.arg2 = value;
    }

}
