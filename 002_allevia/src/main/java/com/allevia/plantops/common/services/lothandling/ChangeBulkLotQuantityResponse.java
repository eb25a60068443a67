package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeBulkLotQuantityResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeBulkLotQuantityResponse", propOrder = {
    "_return"
})
public class ChangeBulkLotQuantityResponse {

    // Named _return to avoid the keyword, and mapped back to return here. propOrder uses the field
    // name, so a rename must update it too.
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
