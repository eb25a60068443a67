package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One-element response bound by field. An absent return element leaves _return null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "shipResponse", propOrder = {
    "_return"
})
public class ShipResponse {

    // Named _return to avoid the keyword. @XmlElement keeps the XML name return.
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
