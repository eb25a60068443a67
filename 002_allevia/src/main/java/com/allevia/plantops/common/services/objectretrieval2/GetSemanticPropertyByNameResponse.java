package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSemanticProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSemanticPropertyByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertyByNameResponse", propOrder = {
    "_return"
})
public class GetSemanticPropertyByNameResponse {

    // The element is named return in the XML but _return here, because return is a keyword.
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
        // Null if the response had no return element.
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
