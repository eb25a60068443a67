package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this wrapper through its fields, not its accessors. The XML element is named "return"
 * while the Java field is "_return", because "return" is a reserved word. propOrder must therefore
 * list the field name "_return", not the element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "decrementQuantityConsumedResponse", propOrder = {
    "_return"
})
public class DecrementQuantityConsumedResponse {

    //******************************************************************************************************************//
    //********* Data

    @XmlElement(name = "return")
    protected DFlowLot _return;

    //******************************************************************************************************************//
    //********* get and set

     /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlowLot }
     *     
     */
    public DFlowLot getReturn() {
        // Null when the element was missing from the message or was never set.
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
        // Stores the reference as given, so later changes to the lot show up here.
        this._return = value;
    }
}
