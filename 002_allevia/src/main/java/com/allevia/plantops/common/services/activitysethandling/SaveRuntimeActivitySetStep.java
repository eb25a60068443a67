package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for saveRuntimeActivitySetStep complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveRuntimeActivitySetStep", propOrder = { "arg0", "arg1",
        "arg2", "arg3" })
public class SaveRuntimeActivitySetStep {

    // Fields map in propOrder order. This request takes a single step instead of a whole activity
    // set, and holds it by reference.
    protected DRuntimeActivitySetStep arg0;
    protected DTimestamp arg1;
    // The string is not checked and may be null.
    protected String arg2;
    // The transaction info is held as given; nothing here copies or validates it.
    protected DTrxInfo arg3;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return possible object is {@link DRuntimeActivitySetStep }
     * 
     */
    public DRuntimeActivitySetStep getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *            allowed object is {@link DRuntimeActivitySetStep }
     * 
     */
    public void setArg0(DRuntimeActivitySetStep value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return possible object is {@link DTimestamp }
     * 
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *            allowed object is {@link DTimestamp }
     * 
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return possible object is {@link DTrxInfo }
     * 
     */
    public DTrxInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *            allowed object is {@link DTrxInfo }
     * 
     */
    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
