package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTemplateRecipe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutTemplateRecipeResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutTemplateRecipeResponse", propOrder = {
    "_return"
})
public class CheckoutTemplateRecipeResponse {

    // Binds the element return, a Java reserved word, to this field.
    @XmlElement(name = "return")
    protected DTemplateRecipe _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTemplateRecipe }
     *     
     */
    public DTemplateRecipe getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTemplateRecipe }
     *     
     */
    public void setReturn(DTemplateRecipe value) {
        this._return = value;
    }

}
