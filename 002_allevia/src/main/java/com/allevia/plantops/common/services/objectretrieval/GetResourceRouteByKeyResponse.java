package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-result response. The field maps to the XML element "return", and JAXB reads the field
 * rather than these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceRouteByKeyResponse", propOrder = {
    "_return"
})
public class GetResourceRouteByKeyResponse {

    @XmlElement(name = "return")
    protected DResourceRoute _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DResourceRoute }
     *
     */
    public DResourceRoute getReturn() {
        // Returns null when the response carried no element. There is no empty-object default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DResourceRoute }
     *
     */
    public void setReturn(DResourceRoute value) {
        this._return = value;
    }

}
