package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DEmailMessage;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for sendEmailWithAttachments; propOrder puts the message first and the
 * transaction info second, matching the operation's argument order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendEmailWithAttachments", propOrder = {
    "arg0",
    "arg1"
})
public class SendEmailWithAttachments {

    // No validation happens here; a missing element leaves the field null for the service to
    // handle.
    protected DEmailMessage arg0;
    protected DTrxInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DEmailMessage }
     *     
     */
    public DEmailMessage getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DEmailMessage }
     *     
     */
    public void setArg0(DEmailMessage value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg1(DTrxInfo value) {
        this.arg1 = value;
    }

}
