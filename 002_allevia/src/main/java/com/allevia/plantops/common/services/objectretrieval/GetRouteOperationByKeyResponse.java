package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DRouteOperation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-result response. The underscore in _return avoids the Java keyword, while the XML element
 * stays "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRouteOperationByKeyResponse", propOrder = {
    "_return"
})
public class GetRouteOperationByKeyResponse {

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
        // May be null when the response carried no element.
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
