package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for clearLocationForUnit, returning the unit under the element "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clearLocationForUnitResponse", propOrder = {
    "_return"
})
public class ClearLocationForUnitResponse {

    // The element is named "return", which is a keyword, hence the underscored field.
    @XmlElement(name = "return")
    protected DUnit _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUnit }
     *     
     */
    public DUnit getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUnit }
     *     
     */
    public void setReturn(DUnit value) {
        this._return = value;
    }

}
