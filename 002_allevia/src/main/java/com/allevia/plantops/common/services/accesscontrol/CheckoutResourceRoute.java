package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutResourceRoute.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutResourceRoute", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class CheckoutResourceRoute {

	
	/** id of the resourceroute */
	protected long arg0;

    // arg1 follows the resource route id in the element order, as the propOrder above sets; null
    // leaves it out.
    protected DTimestamp arg1;
    
    // arg2 is marshalled last; the element names come from the field names, so keep them in step
    // with propOrder.
    protected DTrxInfo arg2;

    /**
     * Get the id of the resourceroute.
     * 
     * @return
     *     possible object is
     *     {@link long }
     *     
     */
    public long getArg0() {
        // A primitive long reads 0 when it was never set.
        return arg0;
    }

    /**
     * Set the value of the resourceroute id.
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
