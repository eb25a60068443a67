package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addToQueueResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToQueueResponse", propOrder = {
    "_return"
})
public class AddToQueueResponse {

    // Null until set or unmarshalled. getReturn hands back the same DLot reference, unlike the
    // array getters in this package, which return copies.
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
