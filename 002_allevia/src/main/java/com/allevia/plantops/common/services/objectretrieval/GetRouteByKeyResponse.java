package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-result response with JAXB field access. The XML element name "return" is mapped onto the
 * field _return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteByKeyResponse", propOrder = {
    "_return"
})
public class GetRouteByKeyResponse {

    @XmlElement(name = "return")
    protected DRoute _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DRoute }
     *
     */
    public DRoute getReturn() {
        // Returns null when the response held no element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DRoute }
     *
     */
    public void setReturn(DRoute value) {
        this._return = value;
    }

}
