package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeQuantityResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeQuantityResponse", propOrder = {
    "_return"
})
public class ChangeQuantityResponse {

    // Serialized as element "return"; it is null when the response carries no element.
    @XmlElement(name = "return")
    protected DSublot _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DSublot }
     *     
     */
    public DSublot getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSublot }
     *     
     */
    public void setReturn(DSublot value) {
        this._return = value;
    }

}
