package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DRouteOperation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutRouteOperationResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutRouteOperationResponse", propOrder = {
    "_return"
})
public class CheckoutRouteOperationResponse {

    // Maps the reserved-word element return onto this field.
    @XmlElement(name = "return")
    protected DRouteOperation _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DRouteOperation }
     *     
     */
    public DRouteOperation getReturn() {
        // Null if the response carried no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DRouteOperation }
     *     
     */
    public void setReturn(DRouteOperation value) {
        this._return = value;
    }

}
