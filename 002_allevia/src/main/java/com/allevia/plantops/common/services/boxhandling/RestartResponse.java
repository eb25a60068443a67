package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for restartResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restartResponse", propOrder = {
    "_return"
})
public class RestartResponse {

    // The field must be named _return because return is a Java keyword. This annotation restores
    // "return" as the element name.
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
        // This returns null when no return element was unmarshalled.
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
