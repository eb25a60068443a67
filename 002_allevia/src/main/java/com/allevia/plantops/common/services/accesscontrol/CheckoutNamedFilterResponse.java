package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DNamedFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutNamedFilterResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutNamedFilterResponse", propOrder = {
    "_return"
})
public class CheckoutNamedFilterResponse {

    // The element is named return on the wire; the underscore only avoids the Java reserved word.
    @XmlElement(name = "return")
    protected DNamedFilter _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DNamedFilter }
     *     
     */
    public DNamedFilter getReturn() {
        // Null if the response carried no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DNamedFilter }
     *     
     */
    public void setReturn(DNamedFilter value) {
        this._return = value;
    }

}
