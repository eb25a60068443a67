package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveFlowLot", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3",
        "arg4",
})
public class SaveFlowLot {

    //******************************************************************************************************************//
    //********* Data

    protected DFlowLot arg0;
    // Null when the element is absent.
    protected DTimestamp arg1;
    // Null when the element is absent.
    protected String arg2;
    // Being a primitive, this is 0 rather than null when the element is missing or never set, so
    // an unset value cannot be told apart from an explicit 0.
    protected short arg3;
    // Null when the element is absent.
    protected DTrxInfo arg4;

    //******************************************************************************************************************//
    //********* get and set

     /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DFlowLot }
     *     
     */
    public DFlowLot getArg0() {
        // Null when no arg0 element was present or it was never set.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DFlowLot }
     *     
     */
    public void setArg0(DFlowLot value) {
        // Keeps the caller's reference rather than a copy.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     *
     */
    public short getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     *
     */
    public void setArg3(short value) {
        // Any short value is accepted here with no range check, so values from -32768 to 32767
        // pass through unchanged.
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     *
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     *
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
