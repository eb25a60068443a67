package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLocationByNameResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocationByNameResponse", propOrder = {
    "_return"
})
public class GetLocationByNameResponse {

    // The XML element name is return, which is a reserved word in Java.
    @XmlElement(name = "return")
    protected DLocation _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DLocation }
     *
     */
    public DLocation getReturn() {
        // Null when no return element was present.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DLocation }
     *
     */
    public void setReturn(DLocation value) {
        this._return = value;
    }

}
