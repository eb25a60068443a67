package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutMasterRecipe.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutMasterRecipe", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class CheckoutMasterRecipe {

    protected long arg0;
    
    // arg1 is marshalled second, after the master recipe id in arg0, as the propOrder above sets.
    protected DTimestamp arg1;
    
    // arg2 is marshalled last; with field access the element names come from these field names, so
    // renaming one changes the message.
    protected DTrxInfo arg2;

    /**
     * Get the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link long }
     *     
     */
    public long getArg0() {
        // A long defaults to 0, so an unset id is sent as 0, not left out.
        return arg0;
    }

    /**
     * Set the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link long }
     *     
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Get the value of the arg1 property.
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
     * Set the value of the arg1 property.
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
     * Get the value of the arg2 property.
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
     * Set the value of the arg2 property.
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
