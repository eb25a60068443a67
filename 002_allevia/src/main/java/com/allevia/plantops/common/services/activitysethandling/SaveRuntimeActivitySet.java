package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for saveRuntimeActivitySet complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveRuntimeActivitySet", propOrder = { "arg0", "arg1", "arg2",
        "arg3" })
public class SaveRuntimeActivitySet {

    // Fields map in propOrder order, so reordering them changes the XML. The timestamp here is
    // arg1, one position earlier than in the persist requests, because there is no step argument.
    protected DRuntimeActivitySet arg0;
    protected DTimestamp arg1;
    // The string is passed through unchecked. When null, it is left out of the marshalled element.
    protected String arg2;
    // The transaction info is stored by reference and not validated.
    protected DTrxInfo arg3;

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
