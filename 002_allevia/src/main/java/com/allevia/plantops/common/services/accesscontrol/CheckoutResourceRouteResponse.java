package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DResourceRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutResourceRouteResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutResourceRouteResponse", propOrder = {
    "_return"
})
public class CheckoutResourceRouteResponse {

    // The element is named return on the wire; the Java field needs the underscore because return
    // is reserved.
    @XmlElement(name = "return")
    protected DResourceRoute _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DResourceRoute }
     *     
     */
    public DResourceRoute getReturn() {
        // Null when the response had no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DResourceRoute }
     *     
     */
    public void setReturn(DResourceRoute value) {
        this._return = value;
    }

}
