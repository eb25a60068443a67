package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response. The field is bound directly by JAXB under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteByNameResponse", propOrder = {
    "_return"
})
public class GetRouteByNameResponse {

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
        // Returns null if no element was unmarshalled, so check before use.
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
