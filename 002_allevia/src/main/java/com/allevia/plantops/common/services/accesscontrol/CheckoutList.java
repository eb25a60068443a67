package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutList.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutList", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class CheckoutList {

	
	/** id of the list */
	protected long arg0;

    // arg1 is sent as the second element, after the list id, as the propOrder above sets; a null
    // value is simply left out of the XML.
    protected DTimestamp arg1;
    
    // arg2 is sent last; renaming or reordering these fields changes the wire format, because
    // field access binds each element by field name.
    protected DTrxInfo arg2;

    /**
     * Get the id of the list.
     * 
     * @return
     *     possible object is
     *     {@link long }
     *     
     */
    public long getArg0() {
        // A long field defaults to 0, so a request built without setArg0 still sends id 0 and
        // never sends an empty element.
        return arg0;
    }

    /**
     * Set the value of the list id.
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
