package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly. The single "return" element maps to _return, and it stays null when
 * absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelAllHoldReservationsResponse", propOrder = {
    "_return"
})
public class CancelAllHoldReservationsResponse {

    // The underscore avoids the reserved word return; the XML name is set here.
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
