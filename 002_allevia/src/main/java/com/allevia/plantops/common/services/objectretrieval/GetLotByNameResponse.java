package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLotByNameResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotByNameResponse", propOrder = {
    "_return"
})
public class GetLotByNameResponse {

    // The XML element name is return, which is a reserved word in Java.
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
        // Null when no lot was returned.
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
