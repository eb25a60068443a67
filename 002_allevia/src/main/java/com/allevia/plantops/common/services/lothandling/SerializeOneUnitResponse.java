package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLotReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries a DLotReturnData rather than a DLot. JAXB binds the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serializeOneUnitResponse", propOrder = {
    "_return"
})
public class SerializeOneUnitResponse {

    // The field is _return only because return is reserved in Java. The element name on the wire
    // is return.
    @XmlElement(name = "return")
    protected DLotReturnData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLotReturnData }
     *     
     */
    public DLotReturnData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLotReturnData }
     *     
     */
    public void setReturn(DLotReturnData value) {
        this._return = value;
    }

}
