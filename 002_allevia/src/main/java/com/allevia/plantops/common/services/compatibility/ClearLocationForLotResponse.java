package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCompatibilityLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for clearLocationForLot, returning the lot under the element "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clearLocationForLotResponse", propOrder = {
    "_return"
})
public class ClearLocationForLotResponse {

    // Binds the keyword element "return" to the underscored field.
    @XmlElement(name = "return")
    protected DCompatibilityLot _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DCompatibilityLot }
     *     
     */
    public DCompatibilityLot getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DCompatibilityLot }
     *     
     */
    public void setReturn(DCompatibilityLot value) {
        this._return = value;
    }

}
