package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for quarantineResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quarantineResponse", propOrder = {
    "_return"
})
public class QuarantineResponse {

    // Since return is reserved in Java, the field carries an underscore. The annotation restores
    // the element name return.
    @XmlElement(name = "return")
    protected DCarrier _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DCarrier }
     *     
     */
    public DCarrier getReturn() {
        // Null if the reply held no return element and nothing was set.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DCarrier }
     *     
     */
    public void setReturn(DCarrier value) {
        this._return = value;
    }

}
