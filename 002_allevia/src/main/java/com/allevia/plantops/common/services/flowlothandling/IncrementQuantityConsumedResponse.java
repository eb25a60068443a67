package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The fully qualified annotations bind the same way as the imported ones in the sibling classes.
 * The element "return" maps to the field "_return", and propOrder names that field.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "incrementQuantityConsumedResponse", propOrder = {
    "_return"
})
public class IncrementQuantityConsumedResponse {

    //******************************************************************************************************************//
    //********* DATA

    @XmlElement(name = "return")
    protected DFlowLot _return;

    //******************************************************************************************************************//
    //********* GET AND SET

     /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlowLot }
     *     
     */
    public DFlowLot getReturn() {
        // Null when the "return" element was absent or the field was never set.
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
        // Keeps the given reference and takes no copy, so the caller and this wrapper share the
        // same lot.
        this._return = value;
    }

}
