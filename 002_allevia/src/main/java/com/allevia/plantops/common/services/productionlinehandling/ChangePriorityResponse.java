package com.allevia.plantops.common.services.productionlinehandling;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changePriorityResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changePriorityResponse", propOrder = {
    "_return"
})
public class ChangePriorityResponse {

    // The element is named "return" on the wire because return is a Java keyword, so the field
    // carries a leading underscore and propOrder must list "_return", the field name, not the
    // element name.
    @XmlElement(name = "return")
    protected DProductionLine _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DProductionLine }
     *     
     */
    public DProductionLine getReturn() {
        // Null when the response carried no return element; callers must check before use.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DProductionLine }
     *     
     */
    public void setReturn(DProductionLine value) {
        this._return = value;
    }

}
