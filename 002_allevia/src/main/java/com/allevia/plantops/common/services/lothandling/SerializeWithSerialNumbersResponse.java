package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Returns one DLot, not the DLotReturnData used by some other responses. Fields are bound
 * directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serializeWithSerialNumbersResponse", propOrder = {
    "_return"
})
public class SerializeWithSerialNumbersResponse {

    // return is a Java keyword, so the field is _return. The element name is set explicitly.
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
