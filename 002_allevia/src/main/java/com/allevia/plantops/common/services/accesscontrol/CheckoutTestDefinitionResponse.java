package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTestDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutTestDefinitionResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutTestDefinitionResponse", propOrder = {
    "_return"
})
public class CheckoutTestDefinitionResponse {

    // The element is named return on the wire; the underscore only avoids the reserved word.
    @XmlElement(name = "return")
    protected DTestDefinition _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTestDefinition }
     *     
     */
    public DTestDefinition getReturn() {
        // Null if the response carried no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTestDefinition }
     *     
     */
    public void setReturn(DTestDefinition value) {
        this._return = value;
    }

}
