package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRouteOperation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response with JAXB field access. The element named "return" maps to _return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteOperationByNameResponse", propOrder = {
    "_return"
})
public class GetRouteOperationByNameResponse {

    @XmlElement(name = "return")
    protected DRouteOperation _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DRouteOperation }
     *
     */
    public DRouteOperation getReturn() {
        // Returns null when nothing was unmarshalled. There is no default object.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DRouteOperation }
     *
     */
    public void setReturn(DRouteOperation value) {
        this._return = value;
    }

}
