package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLotReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike most siblings, this wrapper carries a DFlowLotReturnData rather than a DFlowLot. The
 * "return" element maps to the field "_return", and propOrder names that field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serializeOneUnitResponse", propOrder = {
    "_return"
})
public class SerializeOneUnitResponse {

    //******************************************************************************************************************//
    //********* Data

    @XmlElement(name = "return")
    protected DFlowLotReturnData _return;

    //******************************************************************************************************************//
    //********* Get and set

     /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlowLotReturnData }
     *     
     */
    public DFlowLotReturnData getReturn() {
        // Null when the "return" element was absent or never set.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DFlowLotReturnData }
     *     
     */
    public void setReturn(DFlowLotReturnData value) {
        // Keeps the caller's reference rather than a copy.
        this._return = value;
    }
}
