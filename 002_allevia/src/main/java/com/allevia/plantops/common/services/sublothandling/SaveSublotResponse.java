package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DSublot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object result wrapper: unlike the array responses, the getter here can return null when
 * nothing was received.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "saveSublotResponse", propOrder = {"_return"})
public class SaveSublotResponse {
    @XmlElement(name = "return")
    protected DSublot _return;

    /**
     * Gets the value of the _return property.
     *
     * @return possible object is
     * {@code DSublot }
     */
    public DSublot getReturn() {
        // Returns the stored reference itself, not a copy, and null if unset.
        return _return;
    }

    /**
     * Sets the value of the _return property.
     *
     * @param value allowed object is
     *              {@code DSublot }
     */
    public void setReturn(DSublot value) {
        this._return = value;
    }
}
