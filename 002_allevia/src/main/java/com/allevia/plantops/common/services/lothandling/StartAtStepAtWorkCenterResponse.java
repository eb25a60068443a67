package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound type. propOrder lists the Java field name _return, not the element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtStepAtWorkCenterResponse", propOrder = {
    "_return"
})
public class StartAtStepAtWorkCenterResponse {

    // @XmlElement maps the field _return, named to avoid the keyword, to the element return.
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
