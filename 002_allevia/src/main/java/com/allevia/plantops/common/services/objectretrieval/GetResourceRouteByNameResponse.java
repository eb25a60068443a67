package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DResourceRoute;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response with JAXB field access. The underscore avoids the Java keyword, and the
 * element is still named "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceRouteByNameResponse", propOrder = {
    "_return"
})
public class GetResourceRouteByNameResponse {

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
        // May be null when no element was present. Callers must check for that.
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
