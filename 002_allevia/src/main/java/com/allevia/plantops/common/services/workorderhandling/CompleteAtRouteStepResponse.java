package com.allevia.plantops.common.services.workorderhandling;

import com.allevia.plantops.common.dataobjects.DWorkOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for completeAtRouteStep, holding the resulting DWorkOrder in a "return"
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtRouteStepResponse", propOrder = {
    "_return"
})
public class CompleteAtRouteStepResponse {

    // The underscore avoids the keyword; the wire name stays "return".
    @XmlElement(name = "return")
    protected DWorkOrder _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkOrder }
     *     
     */
    public DWorkOrder getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkOrder }
     *     
     */
    public void setReturn(DWorkOrder value) {
        this._return = value;
    }

}
