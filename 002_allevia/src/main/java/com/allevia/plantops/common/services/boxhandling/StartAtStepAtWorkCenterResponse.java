package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for startAtStepAtWorkCenterResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtStepAtWorkCenterResponse", propOrder = {
    "_return"
})
public class StartAtStepAtWorkCenterResponse {

    // The field is called _return to avoid the reserved word, and this annotation restores the
    // "return" element name on the wire.
    @XmlElement(name = "return")
    protected DBox _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DBox }
     *
     */
    public DBox getReturn() {
        // This is null if the message held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DBox }
     *
     */
    public void setReturn(DBox value) {
        this._return = value;
    }

}
