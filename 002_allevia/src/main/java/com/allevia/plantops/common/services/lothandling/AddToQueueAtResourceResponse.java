package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addToQueueAtResourceResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToQueueAtResourceResponse", propOrder = {
    "_return"
})
public class AddToQueueAtResourceResponse {

    // propOrder lists the Java field name _return, so renaming the field means updating propOrder
    // too. The XML name stays return because this annotation sets it.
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
