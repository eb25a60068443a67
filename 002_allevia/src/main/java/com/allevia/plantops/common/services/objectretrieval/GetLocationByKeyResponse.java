package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLocationByKeyResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocationByKeyResponse", propOrder = {
    "_return"
})
public class GetLocationByKeyResponse {

    // The field is named _return because return is reserved; the XML element is still return.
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
        // Null when no location came back.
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
