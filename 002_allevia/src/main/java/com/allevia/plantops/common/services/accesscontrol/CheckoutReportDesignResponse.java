package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DReportDesign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutReportDesignResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutReportDesignResponse", propOrder = {
    "_return"
})
public class CheckoutReportDesignResponse {

    // The underscore avoids the reserved word; the element is still named return on the wire.
    @XmlElement(name = "return")
    protected DReportDesign _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DReportDesign }
     *     
     */
    public DReportDesign getReturn() {
        // Null when no return element was present.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReportDesign }
     *     
     */
    public void setReturn(DReportDesign value) {
        this._return = value;
    }

}
