package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DResourceCondition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutResourceConditionResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutResourceConditionResponse", propOrder = {
    "_return"
})
public class CheckoutResourceConditionResponse {

    // Binds the reserved-word element return to this field.
    @XmlElement(name = "return")
    protected DResourceCondition _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DResourceCondition }
     *     
     */
    public DResourceCondition getReturn() {
        // Null if the response carried no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DResourceCondition }
     *     
     */
    public void setReturn(DResourceCondition value) {
        this._return = value;
    }

}
