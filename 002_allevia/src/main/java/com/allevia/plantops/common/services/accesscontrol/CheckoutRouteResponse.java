package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutRouteResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutRouteResponse", propOrder = {
    "_return"
})
public class CheckoutRouteResponse {

    // The underscore avoids the Java reserved word; the element stays named return on the wire.
    @XmlElement(name = "return")
    protected DRoute _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DRoute }
     *     
     */
    public DRoute getReturn() {
        // Null when no return element was sent.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DRoute }
     *     
     */
    public void setReturn(DRoute value) {
        this._return = value;
    }

}
