package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB wrapper for one lot. The element "return" maps to the field "_return", and
 * propOrder names the field, since "return" is a keyword.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "releaseResponse", propOrder = {
    "_return"
})
public class ReleaseResponse {

    //******************************************************************************************************************//
    //********* Data

    @XmlElement(name = "return")
    protected DFlowLot _return;

    //******************************************************************************************************************//
    //********* Get and set

     /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlowLot }
     *     
     */
    public DFlowLot getReturn() {
        // Null when the "return" element was absent or never set.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DFlowLot }
     *     
     */
    public void setReturn(DFlowLot value) {
        // Keeps the caller's reference rather than a copy, so changes to the lot remain visible.
        this._return = value;
    }
}
