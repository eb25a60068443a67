package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSemanticProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSemanticPropertyByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertyByKeyResponse", propOrder = {
    "_return"
})
public class GetSemanticPropertyByKeyResponse {

    // Mapped to the element name return, since that word is reserved in Java.
    @XmlElement(name = "return")
    protected DSemanticProperty _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DSemanticProperty }
     *     
     */
    public DSemanticProperty getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSemanticProperty }
     *     
     */
    public void setReturn(DSemanticProperty value) {
        this._return = value;
    }

}
