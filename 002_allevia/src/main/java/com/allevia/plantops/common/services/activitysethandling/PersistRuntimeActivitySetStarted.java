package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for persistRuntimeActivitySetStarted complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "persistRuntimeActivitySetStarted", propOrder = { "arg0",
        "arg1", "arg2", "arg3", "arg4" })
public class PersistRuntimeActivitySetStarted {

    // Fields map to XML elements in the order set by propOrder, so renaming or reordering one
    // changes the wire format. Each holds the value as given; no setter copies or checks it, and
    // any of them may be null after unmarshalling.
    protected DRuntimeActivitySet arg0;
    protected DRuntimeActivitySetStep arg1;
    // The timestamp and the string travel beside the activity set and step but are never checked
    // against them here. A null value is simply not marshalled as an element.
    protected DTimestamp arg2;
    protected String arg3;
    // The transaction info is stored by reference, so changes made by the caller after setting it
    // show up when the object is marshalled.
    protected DTrxInfo arg4;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return possible object is {@link DRuntimeActivitySet }
     * 
     */
    public DRuntimeActivitySet getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *            allowed object is {@link DRuntimeActivitySet }
     * 
     */
    public void setArg0(DRuntimeActivitySet value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return possible object is {@link DRuntimeActivitySetStep }
     * 
     */
    public DRuntimeActivitySetStep getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *            allowed object is {@link DRuntimeActivitySetStep }
     * 
     */
    public void setArg1(DRuntimeActivitySetStep value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return possible object is {@link DTimestamp }
     * 
     */
    public DTimestamp getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *            allowed object is {@link DTimestamp }
     * 
     */
    public void setArg2(DTimestamp value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setArg3(String value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     * @return possible object is {@link DTrxInfo }
     * 
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *            allowed object is {@link DTrxInfo }
     * 
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
