package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Returns a DLot, unlike SerializeOneUnitResponse, which returns DLotReturnData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoSerializeOneUnitResponse", propOrder = {
    "_return"
})
public class UndoSerializeOneUnitResponse {

    // The field is _return for the keyword. @XmlElement keeps return as the element name.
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
