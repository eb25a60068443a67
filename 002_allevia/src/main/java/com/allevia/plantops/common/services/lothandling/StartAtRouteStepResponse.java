package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound wrapper for one DLot. The getter and setter exist for callers only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtRouteStepResponse", propOrder = {
    "_return"
})
public class StartAtRouteStepResponse {

    // The element name return is fixed by @XmlElement, so renaming the field needs only a
    // propOrder change.
    @XmlElement(name = "return")
    protected DLot _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLot }
     *     
     */
    public DLot getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLot }
     *     
     */
    public void setReturn(DLot value) {
        this._return = value;
    }

}
