package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB bypasses the accessors. The one child element is "return",
 * and an absent element leaves null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToQueueResponse", propOrder = {
    "_return"
})
public class AddToQueueResponse {

    // The element is named "return" on the wire because the keyword cannot be used as the Java
    // field name.
    @XmlElement(name = "return")
    protected DUnit _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUnit }
     *     
     */
    public DUnit getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUnit }
     *     
     */
    public void setReturn(DUnit value) {
        this._return = value;
    }

}
