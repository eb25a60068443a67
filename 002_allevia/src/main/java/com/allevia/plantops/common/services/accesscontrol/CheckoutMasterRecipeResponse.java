package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DMasterRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutMasterRecipeResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutMasterRecipeResponse", propOrder = {
    "_return"
})
public class CheckoutMasterRecipeResponse {

    // The element must be named return on the wire, but that is a reserved word in Java, so the
    // field takes an underscore.
    @XmlElement(name = "return")
    protected DMasterRecipe _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DMasterRecipe }
     *     
     */
    public DMasterRecipe getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DMasterRecipe }
     *     
     */
    public void setReturn(DMasterRecipe value) {
        this._return = value;
    }

}
